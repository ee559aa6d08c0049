/*
 * Stores Wi-Fi scan results keyed by SSID and hands them to one registered listener as lists of
 * plain maps. WifiScanManager feeds each scan into two maps: the current one is emptied on every
 * update, while the cache keeps entries across scans. notifyScanResults converts both maps and
 * calls the listener given to setWifiScanResultCallback, so that setter must run before a notify
 * for anything to be delivered, and a later call replaces the listener.
 */
package com.braderix.yrnative.utils.network

import com.mivizo.logger.xlog.XLogHelper

import java.util.concurrent.ConcurrentHashMap

/**
 * WIFI扫描帮助
 *
 *
 */

object WifiScanHelper {
    private val TAG = WifiScanHelper::class.java.simpleName

    private val resultMap = LinkedHashMap<Any, Any>()
    private val wifiScanResults = ConcurrentHashMap<String, WifiScanResult>()
    private val wifiScanResultsCache = ConcurrentHashMap<String, WifiScanResult>()
    private var resultCallback: WifiScanResultCallback? = null

    interface WifiScanResultCallback {
        fun onWifiScanResult(wifiScanResults: List<Map<String, Any>>, wifiScanResultsCache: List<Map<String, Any>>)
    }

    /**
     * Drops entries with an empty SSID and turns each remaining one into a six-key map; band flags
     * come from the merged result, so one SSID seen on 2437 and 5745 MHz yields both flags true.
     */
    private fun toResultMaps(resultList: List<WifiScanResult>): List<Map<String, Any>> {
        val initialCapacity = resultList.size
        val destination = ArrayList<Map<String, Any>>(initialCapacity)
        for (item in resultList) {
            if (item.ssid.isNotEmpty()) {
                val map = mapOf(
                    "ssid" to item.ssid,
                    "bssid" to item.bssid,
                    "level" to item.level,
                    "frequency" to item.frequency,
                    "is24GHz" to item.is24GHz(),
                    "is5GHz" to item.is5GHz()
                )
                destination.add(map)
            }
        }
        return destination
    }

    private fun notifyWifiScanResult(resultMapList: List<Map<String, Any>>, cacheResultMapList: List<Map<String, Any>>) {
        resultCallback?.let {
            XLogHelper.e(TAG, "-->> notifyWifiScanResultCall onWifiScanResult")
            it.onWifiScanResult(resultMapList, cacheResultMapList)
        }
    }

    fun notifyScanResults() {
        val resultMapList = toResultMaps(wifiScanResults.values.toList())
        val cacheResultMapList = toResultMaps(wifiScanResultsCache.values.toList())
        notifyWifiScanResult(resultMapList, cacheResultMapList)
    }

    fun updateScanResults(resultList: List<WifiScanResult>) {
        // Clearing happens before the empty check, so an empty scan leaves no current results.
        wifiScanResults.clear()
        if (resultList.isEmpty()) {
            return
        }
        for (item in resultList) {
            if (item.ssid.isNotEmpty()) {
                // A repeated SSID keeps its first entry and only adds the newcomer's band, so the
                // first entry's bssid, level and frequency win.
                if (wifiScanResults[item.ssid] != null) {
                    wifiScanResults[item.ssid]?.updateBand(item.frequency)
                } else {
                    wifiScanResults[item.ssid] = item
                }
            }
        }
    }

    fun updateScanResultsCache(resultList: List<WifiScanResult>) {
        // The cache is not cleared here, so SSIDs from earlier scans remain; only the incoming
        // item's own frequency is merged, not bands it already collected.
        if (resultList.isEmpty()) {
            return
        }
        for (item in resultList) {
            if (item.ssid.isNotEmpty()) {
                if (wifiScanResultsCache[item.ssid] != null) {
                    wifiScanResultsCache[item.ssid]?.updateBand(item.frequency)
                } else {
                    wifiScanResultsCache[item.ssid] = item
                }
            }
        }
    }

    fun setWifiScanResultCallback(listener: WifiScanResultCallback) {
        resultCallback = listener
    }
}
