package com.mivizo.yrpannelkit.bean

/**
 * What is recorded beside a downloaded panel bundle: the module it belongs to, its version, its
 * MD5, where it came from and the lowest app version it runs on.
 */
class YRPannelConfigBean {
    var moduleName: String? = null
    var version: String? = null
    var jsbundleMd5: String? = null
    var url: String? = null
    var appPlatformVersion: String? = null
}
