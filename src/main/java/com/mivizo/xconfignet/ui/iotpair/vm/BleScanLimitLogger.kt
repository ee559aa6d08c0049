/*
 * A suspending helper that takes a count and reads the BLE scan limit constant.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.xconfignet.repository.IotPairRepository

private suspend fun logBleScanLimit(it: Int) {
    IotPairRepository.BLE_SCANNING_TIME_LIMIT
}
