/*
 * Keeps the app's Bluetooth LE state in one process-wide object: a default manager and a state
 * observer built once by init, a cache of managers per device id, the latest scan result per
 * device address, and two callback registries. init must run before getDefaultManager,
 * getStateActionObserver, or any getOrCreateManager or getManager call with an empty id, because
 * those read lateinit fields that throw until set. Each registry is keyed first by device id, with
 * an empty id stored under a shared default bucket, and then by a caller-chosen key. Lookups
 * return the device bucket followed by the default bucket.
 */
package com.mivizo.bluetooth.quickble.core

import android.content.Context
import com.mivizo.bluetooth.callback.BleConnectionCallback
import com.mivizo.bluetooth.callback.BleDataReceivedCallback
import com.mivizo.bluetooth.quickble.observer.QuickBleStateActionObserver
import no.nordicsemi.android.support.v18.scanner.ScanResult

object QuickBleCore {
    /**
     * Guards init, so later calls are ignored and the context from the first call stays in use.
     */
    private var initialized = false

    private lateinit var manager: QuickBleManager
    private lateinit var bleStateActionObserver: QuickBleStateActionObserver

    private val className = QuickBleCore.javaClass.name

    //创建一个内存扫码连接数据集合
    private val managers: MutableMap<String, QuickBleManager> = mutableMapOf()

    //扫描结果缓存
    private val scanResults: MutableMap<String, ScanResult> = mutableMapOf()

    //默认的回调key,内部使用，不可以动
    private val defaultCallbackKey: String = "default_callback"

    //连接回调map集合
    private val connectionCallbacks = mutableMapOf<String, MutableMap<Any, BleConnectionCallback>>()

    //数据回调map集合
    private val dataCallbacks = mutableMapOf<String, MutableMap<Any, BleDataReceivedCallback>>()

    fun init(context: Context) {
        if (initialized) return

        initialized = true
        QuickBleCore.manager = QuickBleManager(context)
        QuickBleCore.bleStateActionObserver = QuickBleStateActionObserver(context)
    }

    fun getDefaultManager(): QuickBleManager {
        return manager
    }

    fun getOrCreateManager(context: Context, deviceId: String): QuickBleManager {
        // An empty id falls back to the single default manager, which is never put in the
        // per-device cache.
        if (deviceId.isEmpty()) return getDefaultManager()

        //先获取缓存，如果缓存没有就创建一个
        if (managers[deviceId] != null) return managers[deviceId]!!

        // A new id gets its own manager. Later calls with the same id return the cached one and
        // ignore the context passed in.
        val bleManager = QuickBleManager(context)
        managers[deviceId] = bleManager
        return bleManager
    }

    fun getManager(deviceId: String): QuickBleManager? {
        // Unlike getOrCreateManager, an unknown non-empty id gives null here, and nothing is
        // created.
        if (deviceId.isEmpty()) return getDefaultManager()

        //先从当前内存集合获取是否有扫描过，有则返回，没有获取不到
        return managers[deviceId]
    }

    fun getStateActionObserver(): QuickBleStateActionObserver {
        return bleStateActionObserver
    }

    fun hasManager(deviceId: String): Boolean {
        // Gives false for an empty id, even though getManager would return the default manager for
        // it.
        if (deviceId.isNotEmpty() && managers.containsKey(deviceId) && managers[deviceId] != null) return true

        return false
    }

    fun getScanResult(deviceId: String): ScanResult? {
        return if (deviceId.isEmpty()) {
            null
        } else {
            scanResults[deviceId]
        }
    }

    fun cacheScanResult(result: ScanResult) {
        // Results with no address are dropped. A newer result for the same address replaces the
        // older one.
        if (result.device.address.isNullOrEmpty()) return

        scanResults[result.device.address] = result
    }

    //设置连接监听
    fun addConnectionCallback(
        deviceId: String, key: Any?, connectionCallback: BleConnectionCallback
    ) {
        // An empty id registers in the default bucket, which every device's lookup also returns.
        val mDeviceId = if (deviceId.isEmpty()) defaultCallbackKey else deviceId

        if (key == null) return

        val map = connectionCallbacks[mDeviceId]
        // Removing before putting moves a re-registered key to the end of the insertion-ordered
        // map, instead of keeping its old position.
        if (map != null && map.containsKey(key)) {
            connectionCallbacks[mDeviceId]?.remove(key) //如果已经添加过，则先把以前的去除，保留最新的
        }

        if (null == connectionCallbacks[mDeviceId]) {
            connectionCallbacks[mDeviceId] = mutableMapOf()
        }
        connectionCallbacks[mDeviceId]?.put(key, connectionCallback)
    }

    //添加数据监听
    fun addDataCallback(
        deviceId: String, key: Any?, dataReceivedCallback: BleDataReceivedCallback
    ) {
        val mDeviceId = if (deviceId.isEmpty()) defaultCallbackKey else deviceId

        if (key == null) return

        val map = dataCallbacks[mDeviceId]
        if (map != null && map.containsKey(key)) {
            dataCallbacks[mDeviceId]?.remove(key) //如果已经添加过，则先把以前的去除，保留最新的
        }

        if (null == dataCallbacks[mDeviceId]) {
            dataCallbacks[mDeviceId] = mutableMapOf()
        }

        dataCallbacks[mDeviceId]?.put(key, dataReceivedCallback)
    }

    fun getConnectionCallbacks(deviceId: String): MutableList<Map<Any, BleConnectionCallback>> {
        var list = mutableListOf<Map<Any, BleConnectionCallback>>()
        // For id "AA", with callbacks under "AA" and under the default bucket, the list holds two
        // maps: "AA" first, then the default. These are the registry's own maps, so later add and
        // remove calls show through them.
        if (deviceId.isNotEmpty() && connectionCallbacks[deviceId]?.isNotEmpty() == true) {
            list.add(connectionCallbacks[deviceId] ?: emptyMap())
        }

        if (connectionCallbacks[defaultCallbackKey]?.isNotEmpty() == true) {
            list.add(connectionCallbacks[defaultCallbackKey] ?: emptyMap())
        }

        return list
    }

    fun getDataCallbacks(deviceId: String): MutableList<Map<Any, BleDataReceivedCallback>> {
        var list = mutableListOf<Map<Any, BleDataReceivedCallback>>()
        if (deviceId.isNotEmpty() && dataCallbacks[deviceId]?.isNotEmpty() == true) {
            list.add(dataCallbacks[deviceId] ?: emptyMap())
        }

        if (dataCallbacks[defaultCallbackKey]?.isNotEmpty() == true) {
            list.add(dataCallbacks[defaultCallbackKey] ?: emptyMap())
        }

        return list
    }

    //移除数据监听
    fun removeDataCallback(deviceId: String, key: Any?) {
        val mDeviceId = if (deviceId.isEmpty()) defaultCallbackKey else deviceId

        if (dataCallbacks[mDeviceId] == null) return

        // A null key empties the whole bucket but leaves the empty map in place.
        if (key == null) dataCallbacks[mDeviceId]?.clear() //清空
        else dataCallbacks[mDeviceId]?.remove(key)

    }

    fun removeConnectionCallback(deviceId: String, key: Any?) {
        val mDeviceId = if (deviceId.isEmpty()) defaultCallbackKey else deviceId

        // As with data callbacks, an empty id targets the default bucket, and a null key clears
        // it.
        if (connectionCallbacks[mDeviceId] == null) return

        if (key == null) connectionCallbacks[mDeviceId]?.clear() //清空
        else connectionCallbacks[mDeviceId]?.remove(key)

    }

    //断开原因码转为描述
    fun getDisconnectReason(reason: Int): String {
        // Code 0 gives an empty string. Any unlisted code, such as 1, gives the generic failure
        // text.
        return when (reason) {
            0 -> ""
            10 -> "TIMEOUT"
            3 -> "LINK_LOSS"
            4 -> "NOT_SUPPORTED"
            5 -> "CANCELLED"
            else -> "connect faile"
        }
    }
}
