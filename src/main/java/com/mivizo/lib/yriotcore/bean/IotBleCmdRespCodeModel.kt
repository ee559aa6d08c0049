package com.mivizo.lib.yriotcore.bean

/**
 * IOT设备蓝牙指令响应数据结构体
 */
data class IotBleCmdRespCodeModel(
    var data: ByteArray? = null, // data
    var code: Int = 0, // code
)
