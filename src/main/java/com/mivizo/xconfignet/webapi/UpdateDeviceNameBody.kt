package com.mivizo.xconfignet.webapi

/**
 * Body of device/up-name.
 */
data class UpdateDeviceNameBody(var uuid: String, var name: String)
