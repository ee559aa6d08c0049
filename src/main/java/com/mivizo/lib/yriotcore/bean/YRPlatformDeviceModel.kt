/*
 * Holds one platform device's details in mutable fields with defaults, so an instance can be
 * created empty and filled in later.
 */
package com.mivizo.lib.yriotcore.bean

/**
 * Equality, hashing and copy cover all ten properties, and the two maps default to null rather
 * than empty.
 */
data class YRPlatformDeviceModel(
    var uuid: String = "",
    var name: String = "",
    var online: Boolean = false,
    var version: String = "",
    var iconUrl: String= "",
    var productId: String = "",
    var platform: String = "",
    var category: String = "",
    var extra: Map<String, Any>? = null,
    // {property:{key:value}}
    var eventSchema: Map<String, Map<String, Any>>? = null,
)
