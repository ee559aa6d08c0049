/*
 * Wraps a registered device id, which defaults to an empty string.
 */
package com.mivizo.xconfignet.bean

data class IotDeviceRegisterResult(
    var device_id: String? = ""
)
