package com.mivizo.lib.yriotcore.webapi

//IOT SDK 内部需要请求 mqtt 连接数据的标准结构
data class MqttEndPoint(
    var keep_alive: Long? = 0,
    var mqtt_endpoint: String? = "",
    var retry_delay: String? = "",
    var username:String? = "",
    var password:String? = "",
    var client_id:String? = "",
)
