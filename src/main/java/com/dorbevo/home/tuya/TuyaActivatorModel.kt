/*
 * Mutable holder for activation parameters, with strings defaulting to null and numeric fields to
 * 0, although any field can still be set to null.
 */
package com.dorbevo.home.tuya

class TuyaActivatorModel {
    var address: String? = null
    var phase1Timeout: Long? = 0
    var timeout: Long? = 0 // 激活超时时间
    var token: String? = null
    var uuid: String? = null
    var ssid: String? = null
    var pwd: String? = null
    var mac: String? = null
    var productId: String? = null
    var homeId: Long? = 0
    var deviceType: Int? = 0
    var flag: Int? = 0
    var devId: String? = null
}
