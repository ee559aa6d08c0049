/*
 * Upgrade information returned by user/upgrade for a device. Every field is nullable, so callers
 * must handle null as well as the empty defaults.
 */
package com.mivizo.lib.yriotcore.webapi

data class DeviceUpgradeInfoResult(
    var plan_id: String? = "", // 预设plan_id
    var plan_name: String? = "", // 预设plan_name
    var upgrade_type: Int? = 0, // 升级策略
    var target_firmware_version: String? = "", // 版本号
    var url: String? = "", // 升级链接
    var release_note: String? = "" // 版本更新Log
)
