/*
 * Request payload pairing a device id with an invited user id, both empty by default.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeleteSharingDeviceBody (
    var device_id: String = "",
    var beinvited_uid: String = ""
)
