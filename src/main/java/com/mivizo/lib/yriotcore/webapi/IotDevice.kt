package com.mivizo.lib.yriotcore.webapi

//用户下发现设备列表的标准的数据结构
data class IotDevice(
    var device_id: String? = "",
    var model_id: Int? = 0,
    var role: Int? = 0,
    var device_name: String? = "",
    var is_online: Int? = 0,
    var version: String? = "",
    var icon_url: String? = "",
    var data:Map<String, Any>? = null
)
