// Stand-in for Longan (com.dylanc.longan, not served here): Wi-Fi scan results as LiveData; null when a scan fails.
package com.dylanc.longan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData

class WifiListLiveData : LiveData<List<@JvmSuppressWildcards ScanResult>?>() {

    private val wifiManager: WifiManager
        get() = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            value = if (updated) wifiManager.scanResults else null
        }
    }

    /** Asks the system for a new scan; observers get its results. */
    @Suppress("DEPRECATION")
    fun startScan() {
        if (!wifiManager.startScan()) {
            value = null
        }
    }

    override fun onActive() {
        application.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    override fun onInactive() {
        application.unregisterReceiver(receiver)
    }
}
