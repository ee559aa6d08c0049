/*
 * Adds two nullable, mutable fields to the Nordic scanner's ScanCallback, both starting null.
 */
package com.mivizo.bluetooth.quickble.core

import no.nordicsemi.android.support.v18.scanner.ScanCallback

open class QuickBleScanCallback : ScanCallback() {

    //查询蓝牙数据
    var results: List<String>? = null

    //查询蓝牙地址
    var address: String? = null
}
