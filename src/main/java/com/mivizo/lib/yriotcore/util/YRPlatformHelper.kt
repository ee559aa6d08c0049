/*
 * Builds an ordered map of a device's event data: the caller's schema entries come first, then a
 * "switch" entry only when the device is online, then a "click" entry. Any schema keys named
 * "switch" or "click" are replaced.
 */
package com.mivizo.lib.yriotcore.util

import java.util.LinkedHashMap

object YRPlatformHelper {
    @Suppress("SpellCheckingInspection")
    fun buildEventData(
        eventSchema: Map<String, Any>?,
        deviceId: String,
        online: Boolean,
        on: Boolean,
        switchUrl: String,
        clickUrl: String
    ): Map<String, Any> {
        val data = LinkedHashMap<String, Any>()
        if (eventSchema != null && eventSchema.isNotEmpty()) data.putAll(eventSchema)
        // This branch adds the switch entry as a side effect and also yields the click's action
        // type.
        val clickType = if (online) {
            data["switch"] = mapOf(
                "id" to "switch",
                "url" to switchUrl,
                "param" to mapOf("uuid" to deviceId, "value" to false),
                "value" to on
            )
            "onlineClick"
        } else {
            "offlineClick"
        }
        data["click"] = mapOf(
            "id" to "click",
            "url" to clickUrl,
            "param" to mapOf("uuid" to deviceId, "actionType" to ""),
            "value" to mapOf("actionType" to clickType)
        )
        return data
    }
}
