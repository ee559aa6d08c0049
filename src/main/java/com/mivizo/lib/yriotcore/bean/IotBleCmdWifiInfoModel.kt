/*
 * Carries Wi-Fi fields as raw byte arrays; the generated equals compares those arrays by
 * reference, not by content.
 */
package com.mivizo.lib.yriotcore.bean

data class IotBleCmdWifiInfoModel(
        var data:ByteArray? = null,
        var frequency:ByteArray? = null, // 2.4G 或者 5.0G
        var rssi:ByteArray? = null,// 信号强度
        var ssid:ByteArray? = null, // 名字
        var rspCode:String = ""
){
}
