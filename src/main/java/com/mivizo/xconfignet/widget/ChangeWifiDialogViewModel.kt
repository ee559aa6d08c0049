/*
 * Gathers Wi-Fi scan results into one entry for each SSID and serves them as a list, using the
 * WifiScanHelper cache when nothing has been gathered yet.
 */
package com.mivizo.xconfignet.widget

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap

class ChangeWifiDialogViewModel : ViewModel() {
    var wifiListScanType: String = WIFI_LIST_SCAN_TYPE_SYSTEM

    var wifiScanResultMap = ConcurrentHashMap<String, WifiScanResult>()

    /**
     * Each read builds a new list; when the map is empty the list is filled from the helper's
     * cache.
     */
    val wifiScanResults: List<WifiScanResult> get() {
       val list = wifiScanResultMap.values.toMutableList()
        if (list.isEmpty()) {
            list.addAll(WifiScanHelper.getWifiScanResultsCache())
        }

        return list.toList()
    }

    fun updateWifiScanResults(results: List<WifiScanResult>) {
        // An empty batch is ignored and leaves the cache untouched.
        if (results.isEmpty()) return
        WifiScanHelper.updateWifiScanResultsCache(results)
        results.forEach { result ->
            // 过滤掉 SSID 为空的 wi-fi，同名 wi-fi 合并频段
            if (result.SSID.isNotEmpty()) {
                // A repeated SSID does not replace the stored entry; its frequency is added to
                // that entry, so entries at 2412 and 5180 under "Home" become one entry holding
                // both.
                if (wifiScanResultMap[result.SSID] != null) {
                    wifiScanResultMap[result.SSID]?.addFrequency(result.frequency)
                } else {
                    wifiScanResultMap[result.SSID] = result
                }
            }
        }
    }
}
