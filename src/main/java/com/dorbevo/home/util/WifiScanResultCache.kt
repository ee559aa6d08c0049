package com.dorbevo.home.util

import android.net.wifi.ScanResult

/**
 * The latest Wi-Fi scan seen while a camera is being added.
 */
object WifiScanResultCache {

    private var scanResults: List<ScanResult> = emptyList()

    fun setScanResults(results: List<ScanResult>) {
        scanResults = ArrayList(results)
    }
}
