package com.dorbevo.home.platformbridge.iot

/**
 * Payloads are untyped and may be null, so implementers must check and cast them themselves.
 */
interface IotCoreDeviceManagerCallback {
    fun onSuccess(success: Boolean)
    fun onDevicesAdded(data: List<Any?>?)
    fun onDevicesRemoved(data: List<Any?>?)
    fun onStatusChanged(data: Map<*, *>?)
}
