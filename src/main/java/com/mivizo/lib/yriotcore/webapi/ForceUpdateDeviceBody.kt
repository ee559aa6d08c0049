/*
 * Request body for user/update_devices: a device id and two repair flags, both off by default.
 */
package com.mivizo.lib.yriotcore.webapi

data class ForceUpdateDeviceBody(
    var device_id: String = "",
    var fix_keytsl: Boolean = false,
    var fix_fake_online: Boolean = false
)
