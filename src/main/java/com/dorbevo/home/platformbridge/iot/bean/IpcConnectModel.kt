/*
 * Holds the fields of an Ipc connect message; only uuid and sub_uuid have defaults, so every other
 * field must be passed when constructing it.
 */
package com.dorbevo.home.platformbridge.iot.bean

data class IpcConnectModel(
    var uuid: String = "",
    var cmd: Int,
    var online: Int,
    var server_ip: String,
    var port: Int,
    var secret: String,
    var model_type: String,
    var delay_relay: Int,
    var sub_uuid: List<String>? = null
)
