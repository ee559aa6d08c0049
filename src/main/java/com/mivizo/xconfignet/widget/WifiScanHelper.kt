/*
 * Keeps a process-wide cache of Wi-Fi scan results keyed by SSID and merges fresh scan lists with
 * earlier ones. updateWifiScanResultsCache fills the ConcurrentHashMap, getWifiScanResultsCache
 * reads a copy of it, and clearWifiScanResultCache empties it. mergeWifiScanList works only on the
 * lists passed in.
 */
package com.mivizo.xconfignet.widget

import com.mivizo.logger.xlog.XLogHelper

import java.util.concurrent.ConcurrentHashMap

object WifiScanHelper {
    private val wifiScanResultsCache = ConcurrentHashMap<String, WifiScanResult>()

    /**
     * Returns a new list of the cached values, in map iteration order rather than insertion order.
     */
    fun getWifiScanResultsCache(): List<WifiScanResult> {
        val results = mutableListOf<WifiScanResult>()
        wifiScanResultsCache.entries.forEach {
            results.add(it.value)
        }
        return results
    }

    fun mergeWifiScanList(
        oldResultList: List<WifiScanResult>,
        resultList: List<WifiScanResult>
    ): List<WifiScanResult> {
        XLogHelper.d(
            javaClass.name,
            "-->> debug mergeWifiScanList oldResultList $oldResultList"
        )
        val scanResultsList = mutableListOf<WifiScanResult>()

        // New items whose SSID matches a non-empty old SSID are dropped, and an empty-SSID item is
        // always kept. Example: old [A, B] and new [B, C] give [C, A, B].
        resultList.forEach { resultItem ->
            val isExist = oldResultList.any { it.SSID.isNotEmpty() && it.SSID == resultItem.SSID }
            XLogHelper.d(
                javaClass.name,
                "-->> debug mergeWifiScanList ssid ${resultItem.SSID} isExist $isExist"
            )
            if (!isExist){
                scanResultsList.add(resultItem)
            }
        }

        if (oldResultList.isNotEmpty()){
            scanResultsList.addAll(oldResultList)
        }
        return scanResultsList
    }

    fun updateWifiScanResultsCache(resultList: List<WifiScanResult>) {
        if (resultList.isEmpty()) return
        resultList.forEach { resultItem ->
            if (resultItem.SSID.isNotEmpty()) {
                if (wifiScanResultsCache[resultItem.SSID] != null) {
                    wifiScanResultsCache[resultItem.SSID]?.addFrequency(resultItem.frequency)
                } else {
                    wifiScanResultsCache[resultItem.SSID] = resultItem
                }
            }
        }
    }

    fun clearWifiScanResultCache() {
        wifiScanResultsCache.clear()
    }
}
