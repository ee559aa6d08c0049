package com.mivizo.lib.yriotcore.bean

/**
 * IOT设备蓝牙指令响应数据结构体
 */
data class IotBleCmdRespModel(
    var resp: ByteArray? = null,
    var num: ByteArray? = null, // 包序号
    var dataLength: ByteArray? = null, // 数据长度
    var cmd: ByteArray? = null, // cmd
    var crc: ByteArray? = null, // crc
    var data: ByteArray? = null, // data
)
