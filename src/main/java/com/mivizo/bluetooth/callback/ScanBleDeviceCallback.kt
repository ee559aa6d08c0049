package com.mivizo.bluetooth.callback

import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Scan results: BleCore reports each batch unfiltered, QuickBleScanManager the devices that pass
 * its name and service filters, collected since the scan started.
 */
interface ScanBleDeviceCallback {
    fun onBatchScanResults(results: List<*>) {}

    fun onBatchScanResultsByFilter(results: List<ScanResult?>) {}

    fun onScanFailed(errorCode: Int)
}
