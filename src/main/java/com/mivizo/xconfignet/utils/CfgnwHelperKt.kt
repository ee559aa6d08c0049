@file:JvmName("CfgnwHelperKt")

package com.mivizo.xconfignet.utils

import com.mivizo.xconfignet.base.CfgnwConfigureManager
import java.util.Locale

/**
 * Maximum password length accepted by checkPasswordValid.
 */
const val PASSWORD_MAX_LENGTH = 64

/**
 * 5G+WiFi 当前 wifi是 5G 网络的，不允许配网进行
 */
const val WIFI_FUTURE_CODE_5 = "_5" // not contains
const val WIFI_FUTURE_CODE_5G = "_5g" // not contains

/**
 * 预配网数据
 * p2p 名字特征，预配网单独处理
 */
const val AP_FUTURE_CODE_PREFIX_VICTURE = "victure_" // netspot config
/**
 * These prefixes are compared with lowercased SSIDs, so they must stay lowercase.
 */
const val AP_FUTURE_CODE_PREFIX_YR = "securitycam_" // netspot config
const val AP_FUTURE_CODE_PREFIX_TECKIN = "teckin_" // netspot config
const val AP_FUTURE_CODE_PREFIX_FOKOOS = "fokoos_" // netspot config

const val AP_FUTURE_CODE_PREFIX_SMART_LIFE = "smartlife" // smartlife config

/**
 * Wi-Fi pairing text that a camera reads from the QR code on the phone's screen:
 * "L:<password bytes>;<ssid bytes>;<payload bytes>;" then
 * "WIFI:U:<uid>;Z:<time zone>;R:<REGION>;T:WPA;P:"<password>";S:<ssid>;", byte lengths in UTF-8.
 */
fun wifiEncodeStringOf(ssid: String, pwd: String, region: String): String {
    val payload = String.format(
        "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;",
        CfgnwConfigureManager.obtainUid(),
        CfgnwConfigureManager.obtainCurrentTimeZone(),
        region.uppercase(Locale.ROOT),
        pwd,
        ssid
    )
    return wifiEncodeLengthOf(ssid, pwd, payload) + payload
}

/**
 * Same as wifiEncodeStringOf, with the IoT device's register code added as "C:<code>;".
 */
fun wifiEncodeStringOfIot(ssid: String, pwd: String, region: String, registerCode: String): String {
    val payload = String.format(
        "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;C:%s;",
        CfgnwConfigureManager.obtainUid(),
        CfgnwConfigureManager.obtainCurrentTimeZone(),
        region.uppercase(Locale.ROOT),
        pwd,
        ssid,
        registerCode
    )
    return wifiEncodeLengthOf(ssid, pwd, payload) + payload
}

private fun wifiEncodeLengthOf(ssid: String, pwd: String, payload: String): String =
    String.format(
        Locale.ENGLISH, "L:%d;%d;%d;",
        StringHelper.getStringByteSize(pwd, StringHelper.CharSet_UTF_8),
        StringHelper.getStringByteSize(ssid, StringHelper.CharSet_UTF_8),
        StringHelper.getStringByteSize(payload, StringHelper.CharSet_UTF_8)
    )
