package com.mivizo.bluetooth.quickble.core

import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Plain holder; results and address stay null until their setters are called.
 */
open class QuickBleScanCallback : ScanCallback() {

    //查询蓝牙数据
    private var results: List<ScanResult>? = null

    //查询蓝牙地址
    private var address: String? = null

    fun getAddress(): String? {
        return address
    }

    fun getResults(): List<ScanResult>? {
        return results
    }

    fun setResults(results: List<ScanResult>?) {
        this.results = results
    }

    fun setAddress(address: String?) {
        this.address = address
    }
}
