/*
 * Holds one user's endpoint record; every field except uid is nullable, and retry_delay is kept as
 * text.
 */
package com.mivizo.lib.yriotcore.bean

data class UserMqttEndPoint(
    var uid:String = "",
    var keep_alive:Long? = 0L,
    var mqtt_endpoint:String? = "",
    var retry_delay :String? = "",
    var username :String? = "",
    var password :String? = "",
    var client_id :String? = ""
)
