package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import androidx.annotation.DrawableRes

//IOT配网 预录入 支持的设备
data class IotPairDeviceModel(
    @DrawableRes
    var icon: Int = 0,
    var title: String? = "",

    @DrawableRes
    var icon2: Int = 0,
    var title2: String? = "",
    var content: String? = "",

    //SmartMate配网模式
    var cfgnwMode: String? = "",

    //SmartMate配网协议
    var protocol: String? = "",

    //SmartMate配网产品型号
    var deviceModels: Set<String>? = null,
    var sortId: Int = 0,

    //SmartMate配网产品品类
    var productType: String? = ""
)
