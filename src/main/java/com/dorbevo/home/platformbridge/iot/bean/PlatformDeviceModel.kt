/*
 * Holds one device's data in mutable fields that default to empty, false or null, so an instance
 * can be built with no arguments.
 */
package com.dorbevo.home.platformbridge.iot.bean

data class PlatformDeviceModel(
    var uuid: String = "",
    var name: String = "",
    var online: Boolean = false,
    var version: String = "",
    var iconUrl: String = "",
    var productId: String = "",
    var platform: String = "",
    var category: String = "",
    var extra: Map<String, Any>? = null,
    var eventSchema: Map<String, Map<String, Any>>? = null
)
