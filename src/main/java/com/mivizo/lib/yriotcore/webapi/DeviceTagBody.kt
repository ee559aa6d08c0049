/*
 * Request body for a device tag update: the target device id plus untyped key-value data.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceTagBody(
    var device_id: String = "",
    var data: Map<String, Any> = emptyMap()
)
