package com.mivizo.lib.yriotcore.bean

/**
 * mqtt 发送参数
 *
 * @property isRetry 是否重试
 */
data class IotMqttCmdModel(
    var clientHandle:String = "",
    var isRetry:Boolean = false,
    var cmdId:String = "",
    var timeOut:Int = 0,
    var modelId: String = "",
    var deviceId:String = "",
    var cmd:String = "",
    var body:String = ""
)
