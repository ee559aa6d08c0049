/*
 * Generic message envelope: a timestamp, a type string and a payload of type T.
 */
package com.mivizo.xconfignet.bean

data class IotMqttResponse<T>(
    var timestamp: Long? = 0L,
    var type: String? = "",
    var data: T? = null,
)
