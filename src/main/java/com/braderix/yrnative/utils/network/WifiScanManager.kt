/*
 * Starts Wi-Fi scans and turns the system's scan-results broadcast into updates of WifiScanHelper.
 * registerWifiScanReceiver must run for results to arrive; each accepted broadcast reads
 * WifiManager.scanResults, merges entries by SSID, writes them to both the current and cached
 * result sets, then notifies the listener passed to startScanWithCallback. WifiManager is looked
 * up from the application context on every call and is null when no application is available.
 */
package com.braderix.yrnative.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build

import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper

/**
 * WIFI扫描管理
 *
 *
 */

object WifiScanManager {
    private val TAG = WifiScanManager::class.java.simpleName

    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Before Android M every broadcast is processed; from M on, only those whose
            // resultsUpdated extra is true, so a broadcast with that extra false or absent leaves
            // stored results untouched.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || intent.getBooleanExtra("resultsUpdated", false)) {
                val wifiScanResultMap = mutableMapOf<String, WifiScanResult>()
                // Results with empty SSIDs are skipped; a null WifiManager or scanResults skips
                // the loop and passes an empty list, which clears the current results.
                this@WifiScanManager.getWifiManager()?.scanResults?.filter { it.SSID.isNotEmpty() }?.forEach {
                    XLogHelper.e(getTag(), "-->> onReceive ssid ${it.SSID}")
                    // 同一SSID的多条扫描结果合并为一条，只记录其频段
                    if (wifiScanResultMap[it.SSID] == null) {
                        wifiScanResultMap[it.SSID] = WifiScanResult(it)
                    } else {
                        wifiScanResultMap[it.SSID]?.updateBand(it.frequency)
                    }
                }
                WifiScanHelper.updateScanResults(wifiScanResultMap.values.toList())
                WifiScanHelper.updateScanResultsCache(wifiScanResultMap.values.toList())
                WifiScanHelper.notifyScanResults()
            }
        }
    }

    fun registerWifiScanReceiver() {
        // Unregistering first keeps repeated calls from registering the receiver twice; errors
        // such as unregistering a receiver that is not registered are swallowed.
        unregisterWifiScanReceiver()
        try {
            YRActivityManager.application?.registerReceiver(wifiScanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        } catch (e: Exception) {

        }
    }

    fun unregisterWifiScanReceiver() {
        try {
            YRActivityManager.application?.unregisterReceiver(wifiScanReceiver)
        } catch (e: Exception) {

        }
    }

    fun startScanWithCallback(
        scCallback: (isStart: Boolean) -> Unit,
        callback: WifiScanHelper.WifiScanResultCallback
    ) {
        try {
            if (null != getWifiManager()) {
                WifiScanHelper.setWifiScanResultCallback(callback)
                getWifiManager()?.startScan()
                scCallback(true)
                return
            }
        } catch (e: Exception) {
            scCallback(false)
            return
        }
        scCallback(true)
    }

    fun startScan(): Boolean {
        var isStart = false
        try {
            if (null != getWifiManager()) {
                getWifiManager()?.startScan()
                isStart = true
            }
        } catch (e: Exception) {
            isStart = false
        }
        return isStart
    }

    fun getTag(): String {
        return TAG
    }

    fun getWifiManager(): WifiManager? {
        return YRActivityManager.application?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

}
