/*
 * A mutable data holder pairing a device id string with an integer model id.
 */
package com.mivizo.lib.yriotcore.device.bean

data class IotDeviceModel(var deviceId: String = "", var modelId: Int = 0) {
}
