package com.mivizo.lib.yriotcore.bean

/**
 * iot 二维码解析后的数据
 *
 * @property version 版本
 * @property vendorId 品牌ID
 * @property productId 产品ID
 * @property passcode 设备配网密码
 * @property discriminator 蓝牙配网唯一ID
 * @property discovery 发现方式
 */
data class IotQRCodeModel(
    var brand: String = "",
    var version: Int = 0,
    var vendorId: Int = 0,
    var productId:Int = 0,
    var configNetSettingMode: Int = 0,
    var discovery:Int = 0,
    var discriminator: Int = 0,
    var passcode: Int = 0,
    var padding: Int = 0
)
