/*
 * Mutable holder of an endpoint address split into scheme, host and port.
 */
package com.mivizo.lib.yriotcore.bean

data class MqttEndPointUrl(
    var scheme:String = "",
    var host:String = "",
    var port:Int = 0
    )
