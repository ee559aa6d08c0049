package com.dorbevo.home.platformbridge.iot

/**
 * Payloads are untyped, so implementers must cast the entries themselves.
 */
interface IotCoreDeviceManagerCallback {
    fun onSuccess(success: Boolean)
    fun onDevicesAdded(data: List<Any?>)
    fun onDevicesRemoved(data: List<Any?>)
    fun onStatusChanged(data: Map<Any?, Any?>)
}
