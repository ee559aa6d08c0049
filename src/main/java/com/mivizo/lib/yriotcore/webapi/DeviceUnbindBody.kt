/*
 * Request body naming the single device to unbind, posted to user/unbind.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceUnbindBody(
    var device_id: String = ""
)
