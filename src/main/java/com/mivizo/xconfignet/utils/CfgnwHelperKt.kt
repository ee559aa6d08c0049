@file:JvmName("CfgnwHelperKt")

package com.mivizo.xconfignet.utils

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
