/*
 * Keeps a set of device callbacks keyed by string and forwards each incoming event to every
 * registered callback. The event type string decides which callback method is called, and the data
 * map is passed on unchanged.
 */
package com.mivizo.lib.yriotcore.device.bean

import com.mivizo.lib.yriotcore.device.callback.IotDeviceCallback
import java.util.concurrent.ConcurrentHashMap

class IotDeviceBean {

    /**
     * Being concurrent, the map lets callbacks be registered or removed while notification is
     * iterating it, without a ConcurrentModificationException.
     */
    private val deviceCallbacks = ConcurrentHashMap<String, IotDeviceCallback>()

    var device: IotDeviceModel? = null
        get() = field
        set(value) {
            field = value
        }

    fun notifyDeviceCallback(callbackType: String, data: Map<String, Any>) {
        if (deviceCallbacks.isEmpty()) {
            return
        }

        //当前只做转发处理，解析在相关具体业务callback中解析
        for ((_, value) in deviceCallbacks) {
            // Any type other than the three named ones goes to onOtherEvent, so every event
            // reaches each callback exactly once.
            when (callbackType) {
                "device_point" -> {
                    value.onDevicePoint(data)
                }
                "device_info" -> {
                    value.onDeviceInfo(data)
                }
                "device_manager" -> {
                    value.onDeviceManager(data)
                }
                else -> {
                    value.onOtherEvent(data)
                }
            }
        }
    }

    fun registerDeviceCallback(key: String, callback: IotDeviceCallback) {
        if (key.isEmpty()) {
            return
        }

        // Registering under an existing key replaces the earlier callback, so each key holds at
        // most one callback.
        deviceCallbacks[key] = callback
    }

    fun removeDeviceCallback(key: String) {
        if (key.isEmpty()) {
            return
        }

        if (deviceCallbacks.containsKey(key)) {
            deviceCallbacks.remove(key)
        }
    }
}
