package com.mivizo.xconfignet.widget

import android.net.wifi.ScanResult

/**
 * One Wi-Fi network in the pairing lists, from the phone's scan or from the device's BLE scan.
 * Networks with the same SSID are merged into one entry that keeps every band seen.
 */
class WifiScanResult() {
    var SSID: String = ""
    var frequency: Int = 0
    private val frequencies = mutableSetOf<Int>()

    constructor(result: ScanResult) : this() {
        SSID = result.SSID ?: ""
        frequency = result.frequency
        addFrequency(result.frequency)
    }

    fun addFrequency(frequency: Int) {
        frequencies.add(frequency)
    }

    fun is24GHz(): Boolean = frequencies.any { it in 2400..2500 }

    fun is5GHz(): Boolean = frequencies.any { it in 4900..5900 }

    override fun toString(): String = "WifiScanResult(SSID=$SSID, frequencies=$frequencies)"
}
