/*
 * Holds a generic post reply with an id, reason text, params and OTAStatus maps, and typed data.
 */
package com.dorbevo.home.platformbridge.iot.bean

data class IotMqttArtPostResponse<T>(
    var id: String? = null,
    var reason: String? = "",
    var params: Map<String, Any>? = null,
    var OTAStatus: Map<String, Any>? = null,
    var data: T? = null
)
