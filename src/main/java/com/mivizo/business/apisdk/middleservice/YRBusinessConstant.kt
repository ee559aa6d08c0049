/*
 * These are the keys under which a caller's parameter map carries the signing type, version, host
 * tag, path, body params and extra headers.
 */
package com.mivizo.business.apisdk.middleservice

const val PARAMS_KEY_SIGN_TYPE = "signType" // 签名类型
const val PARAMS_KEY_VERSION = "version" // 版本号
const val PARAMS_KEY_HOSTTAG = "hostTag" // 请求的域名类型
const val PARAMS_KEY_PATH = "path" // 请求的接口路径
const val PARAMS_KEY_REQUEST_PARAM = "requestParam" // 请求的参数
const val PARAMS_KEY_REQUEST_HEADER = "requestHeaders" // 请求Request的全局请求Header
