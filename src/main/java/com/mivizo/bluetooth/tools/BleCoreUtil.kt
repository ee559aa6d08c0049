/*
 * Wraps the default Bluetooth adapter for support checks and on/off control, and turns scan
 * results into plain maps. scanResultsToMaps sends each result through scanResultToMap, which
 * hex-encodes service data with HexUtil.bytesToHex.
 */
package com.mivizo.bluetooth.tools

import android.bluetooth.BluetoothAdapter
import com.mivizo.logger.YRLog
import no.nordicsemi.android.support.v18.scanner.ScanResult

object BleCoreUtil {

    private val tag = BleCoreUtil::class.java.simpleName

    /**
     * Logs an error and returns false when the platform reports no default adapter.
     */
    fun checkBluetoothSupport(): Boolean {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter == null) {
            YRLog.e(tag, "该设备不支持蓝牙")
            return false
        }
        return true
    }

    fun isBluetoothEnabled(): Boolean {
        //判断 蓝牙是否已启动
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    fun disableBluetooth(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().disable()
    }

    fun enableBluetooth(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().enable()
    }

    /**
     * A missing address or name becomes an empty string. serviceData maps each service UUID string
     * to its uppercase hex bytes, so bytes 0x0A and 0xFF give "0AFF". It is an empty map when
     * there is no scan record.
     */
    fun scanResultToMap(result: ScanResult): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["peripheralID"] = result.device.address ?: ""
        params["name"] = result.device.name ?: ""
        params["serviceData"] =
            result.scanRecord?.serviceData?.map {
                it.key.uuid.toString() to HexUtil.bytesToHex(it.value)
            }?.toMap() ?: mapOf<String, String>()
        params["rssi"] = result.rssi
        return params
    }

    /**
     * Null or empty input yields null rather than an empty list.
     */
    fun scanResultsToMaps(results: List<ScanResult>?): List<Map<String, Any>>? {
        if (results.isNullOrEmpty()) {
            return null
        }
        return results.map {
            scanResultToMap(it)
        }
    }

}
