/*
 * Mutable holder for pairing parameters such as credentials, timeouts, identifiers and flags;
 * every field is nullable, with strings starting null and numbers starting at zero.
 */
package com.mivizo.xconfignet.bean

class TuyaActivatorModel {
    var token: String? = null
    var ssid: String? = null
    var pwd: String? = null
    var timeout: Long? = 0L
    var phase1Timeout: Long? = 0L
    var address: String? = null
    var uuid: String? = null
    var productId: String? = null
    var mac: String? = null
    var homeId: Long? = 0L
    var deviceType: Int? = 0
    var flag : Int? = 0
    var devId:String? = null
}
