/*
 * Keeps an in-memory registry of platform device models, per-device info maps and keyed listener
 * callbacks, all held in concurrent maps on a singleton. Device lists come in through setDevices
 * or cacheDevices and are read back through hasDevice and getDevices. applyDeviceParams changes
 * the cached switch value of one device, then notifies listeners with that device. OTA status maps
 * are checked against stored device info to detect a change in progress state. clearAll empties
 * the device models, the device info and the callbacks.
 */
package com.dorbevo.home.platformbridge.iot

import com.mivizo.base.utils.DataFormatUtil
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel
import java.util.concurrent.ConcurrentHashMap

object IotCorePlatformDeviceManager {
    /**
     * Keyed by uuid; devices whose uuid is null or empty are never stored.
     */
    private val deviceModels: ConcurrentHashMap<String, PlatformDeviceModel> = ConcurrentHashMap<String, PlatformDeviceModel>()
    /**
     * Null info is stored as an empty map because ConcurrentHashMap rejects null values.
     */
    private val deviceInfoMaps: ConcurrentHashMap<String, Map<String, Any>?> = ConcurrentHashMap<String, Map<String, Any>?>()
    private val callbacks: ConcurrentHashMap<String, IotCoreDeviceManagerCallback> = ConcurrentHashMap<String, IotCoreDeviceManagerCallback>()

    fun registerCallback(key: String, callback: IotCoreDeviceManagerCallback) {
        if (key.isEmpty()) return
        // Registering again under the same key replaces the earlier callback.
        callbacks[key] = callback
    }

    /**
     * 设备固件升级进行中
     */
    fun isOtaInProgress(otaStatusMap: Map<String, Any>?): Boolean {
        if (otaStatusMap.isNullOrEmpty()) return false
        try {
            if (otaStatusMap.containsKey("Step") && otaStatusMap.containsKey("Timestamp") && otaStatusMap.containsKey("ErrCode")) {
                // Values are cast as Double, the usual form of parsed JSON numbers; a missing
                // value or another numeric type throws, is swallowed below, and yields false.
                val step: Int = (otaStatusMap["Step"] as Double).toInt()
                val timestamp: Int = (otaStatusMap["Timestamp"] as Double).toInt()
                val errCode: Int = (otaStatusMap["ErrCode"] as Double).toInt()
                val isErrCodeValid: Boolean = errCode == 0
                // A non-positive timestamp never counts as expired
                val isTimestampValid: Boolean = if (timestamp > 0) (System.currentTimeMillis() / 1000 - timestamp < 120) else true
                // Step must be 1 through 9, so 0 and 10 both count as not in progress.
                return step > 0 && step < 10 && isTimestampValid && isErrCodeValid
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 是否状态有变化
     */
    fun hasOtaStatusChanged(deviceId: String?, otaStatusMap: Map<String, Any>?): Boolean {
        return if (deviceId.isNullOrEmpty() || otaStatusMap.isNullOrEmpty()) {
            false
        } else isOtaInProgress(deviceInfoMaps[deviceId]) != isOtaInProgress(otaStatusMap)
    }

    fun getDevices(): List<PlatformDeviceModel> {
        // Returns a snapshot copy; its order follows hash-map iteration, not insertion.
        val models = ArrayList<PlatformDeviceModel>(deviceModels.size)
        for (entry in deviceModels.entries) {
            models.add(entry.value)
        }
        return models
    }

    fun notifyDeviceList(data: List<PlatformDeviceModel>?) {
        for ((_, value) in callbacks) {
            // Forwards the list to each registered callback's onDevicesRemoved.
            value.onDevicesRemoved(data)
        }
    }

    fun notifyStatus(data: Map<String, Any>?) {
        for ((_, value) in callbacks) {
            value.onStatusChanged(data)
        }
    }

    fun notifyDeviceUpdate(data: List<PlatformDeviceModel>?) {
        for ((_, value) in callbacks) {
            // Forwards the list to each registered callback's onDevicesAdded.
            value.onDevicesAdded(data)
        }
    }

    fun notifyOperationResult(success: Boolean) {
        for ((_, value) in callbacks) {
            value.onSuccess(success)
        }
    }


    fun clearAll() {
        clearCallbacks()
        deviceModels.clear()
        deviceInfoMaps.clear()
    }

    fun unregisterCallback(key: String) {
        if (key.isNotEmpty() && callbacks.containsKey(key)) callbacks.remove(key)
    }

    fun applyDeviceParams(params: Map<String, Any?>) {
        val uuid: String = DataFormatUtil.parseParamAsString(params, "uuid")
        if (uuid.isEmpty() || !hasDevice(uuid)) return
        if (params.containsKey("on")) {
            // Copies the schema and its "switch" entry into mutable maps, sets the value, then
            // writes a fresh map back onto the cached model object.
            val modifiedEventSchema = deviceModels[uuid]?.eventSchema?.toMutableMap()
            // A missing or empty schema or switch entry ends the call with no notification.
            if (modifiedEventSchema.isNullOrEmpty()) return
            val modifiedSwitchData = modifiedEventSchema["switch"]?.toMutableMap()
            if (modifiedSwitchData.isNullOrEmpty()) return
            modifiedSwitchData["value"] = DataFormatUtil.parseParamAsBoolean(params, "on")
            modifiedEventSchema["switch"] = modifiedSwitchData
            deviceModels[uuid]?.eventSchema = modifiedEventSchema.toMap()
        }
        // Listeners are notified even when params has no "on" key.
        deviceModels[uuid]?.let { notifyDeviceUpdate(listOf(it)) }
    }

    fun cacheDevices(devices: List<PlatformDeviceModel>?) {
        devices?.apply {
            if (isEmpty()) return@apply
            for (device: PlatformDeviceModel in this) {
                if (device.uuid.isNullOrEmpty()) continue
                // A later device with the same uuid overwrites the earlier one; existing entries
                // not in the list are kept.
                deviceModels[device.uuid] = device
            }
        }
    }

    fun putDeviceInfo(deviceId: String?, info: Map<String, Any>?) {
        if (deviceId.isNullOrEmpty()) return
        deviceInfoMaps[deviceId] = info ?: emptyMap()
    }

    fun setDevices(devices: List<PlatformDeviceModel>?) {
        // Clearing then caching is not atomic, so a concurrent reader may briefly see no devices.
        deviceModels.clear()
        cacheDevices(devices)
    }

    fun hasDevice(uuid: String?): Boolean {
        return !uuid.isNullOrEmpty() && deviceModels[uuid] != null
    }

    fun clearCallbacks() {
        callbacks.clear()
    }
}
