/*
 * Request body that pairs a share id with the status sent in reply to a device share.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceSharingActionBody(
    var share_id: Int = 0,
    var status: String = ""
)
