/*
 * Holds a device id, last status code and message, update time and register code.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceRegisterResult (
    var device_id: String? = "" ,
    var last_code: Int? = 0 ,
    var last_message: String? = "",
    var update_at: Long? = 0 ,
    var register_code: String? = ""
)
