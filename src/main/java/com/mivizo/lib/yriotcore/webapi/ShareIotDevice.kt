package com.mivizo.lib.yriotcore.webapi

//用户下发查询分享数据的标准结构
data class ShareIotDevice(
    var device_id:String? = "",
    var status:String? = "",
    var beinvited_uid:String? = "",
    var share_id:Int? = 0,
)
