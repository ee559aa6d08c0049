/*
 * Copies fields from a ScanResult, substituting empty strings for null text, and tracks which
 * bands an SSID has been seen on.
 */
package com.braderix.yrnative.utils.network

import android.net.wifi.ScanResult

class WifiScanResult(data: ScanResult) {
    var ssid: String = data.SSID ?: ""
    var bssid: String = data.BSSID ?: ""
    var capabilities: String = data.capabilities ?: ""
    var frequency: Int = data.frequency
    var level: Int = data.level
    var timestamp: Long = data.timestamp
    private var is24GHz: Boolean = false
    private var is5GHz: Boolean = false

    private val scanResult = data

    init {
        updateBand(frequency)
    }

    fun updateBand(frequency: Int) {
        // Flags are only ever set, never cleared: 2412 sets is24GHz, 5180 sets is5GHz, 3000 sets
        // neither.
        if (frequency in 2400..2500) {
            is24GHz = true
        } else if (frequency in 4900..5900) {
            is5GHz = true
        }
    }

    fun is24GHz(): Boolean {
        return is24GHz
    }

    fun is5GHz(): Boolean {
        return is5GHz
    }
}
