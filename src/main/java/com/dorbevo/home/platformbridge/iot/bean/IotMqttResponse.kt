/*
 * Wraps typed data with a timestamp and type, which default to 0 and an empty string.
 */
package com.dorbevo.home.platformbridge.iot.bean

data class IotMqttResponse<T>(
    var timestamp: Long? = 0,
    var type: String? = "",
    var data: T? = null
)
