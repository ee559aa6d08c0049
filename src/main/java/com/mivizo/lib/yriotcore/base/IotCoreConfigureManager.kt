/*
 * Keeps IoT core settings in a persisted MMKV store and builds the IoT core base URL, letting a
 * system property override the dev mode, region and TLS flag.
 */
package com.mivizo.lib.yriotcore.base

import com.mivizo.base.MMKVNullablePropertyWithDefault
import com.mivizo.base.MMKVOwner
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import java.net.URI

object IotCoreConfigureManager : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("YRIotCore")

    /**
     * Saved in the shared store; reads back an empty string when never set.
     */
    var mqttEndPoint: String by MMKVNullablePropertyWithDefault(kv, MMKV::decodeString, MMKV::encode, "")

    fun obtainIotDomain(devMode: String, region: String, tls: Boolean = true): String {
        // The "dorbevo.server" setting, where given, names the server; its IoT core is under /iot.
        System.getProperty("dorbevo.server")?.let { return URI(it).resolve("/iot").toString() }
        val protocol = if (tls) "https" else "http"
        val baseUrlPattern = "$protocol://%1\$s-ic.iotcloud.%2\$s.example"
        return when (devMode) {
            "dev", "tst" -> String.format(baseUrlPattern, devMode, "com")
            "stag" -> String.format(baseUrlPattern, devMode, "cn")
            else -> if (region.isNotEmpty()) String.format(baseUrlPattern, region, "com") else ""
        }
    }

    fun getSdkValue(): String {
        return YRCXSDK.getUserCountryCode() ?: ""
    }
}
