/*
 * Singleton giving the config-network code session, account and app values read from YRCXSDK; most
 * getters turn a null into an empty string. It also holds a persisted set of SSID/password strings
 * in an MMKV store named "yrxiconfignetwork". Time zone and UTC time come from a "query_time_info"
 * request through YRMiddleServiceManager. Opening the home page goes through the same manager.
 * Calls to the manager count as successful only when a response exists with code 1000.
 */
package com.mivizo.xconfignet.base

import com.mivizo.base.MMKVNullableProperty
import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import java.util.Calendar
import java.util.TimeZone

object CfgnwConfigureManager : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("yrxiconfignetwork")
    /**
     * Reads go through MMKV.decodeStringSet and writes through MMKV.encode on `kv`; each entry is
     * one plain string.
     */
    var ssidAndPasswordList: Set<String>? by MMKVNullableProperty<Set<String>>(kv, MMKV::decodeStringSet, MMKV::encode)

    fun obtainDevMode(): String {
        return YRCXSDK.getClientVersion() ?: ""
    }

    fun obtainWebUrl(): String {
        return YRCXSDK.getTimezone() ?: ""
    }

    fun obtainS3Url(): String{
        return YRCXSDK.getToken() ?: ""
    }

    fun obtainAppId(): String {
        return YRCXSDK.getChannel() ?: ""
    }

    fun obtainAppSecret(): String {
        return YRCXSDK.getSecret() ?: ""
    }

    fun obtainToken(): String {
        return YRCXSDK.getAppKey() ?: ""
    }

    fun obtainUid(): String {
        // Returned without an empty-string fallback, unlike the neighbouring getters.
        return YRCXSDK.getUserCountryCode()
    }

    fun obtainAccount(): String {
        return YRCXSDK.getUserAccount() ?: ""
    }

    fun obtainCountryCode(): String {
        return YRCXSDK.getUserNickname() ?: ""
    }

    fun obtainNickName(): String {
        return YRCXSDK.getSessionId() ?: ""
    }

    fun obtainCurrentTimeZone(): String {
        val response = YRMiddleServiceManager.request("yrcx://yrplatformbridge/query_time_info", mapOf())
        XLogHelper.debug(javaClass.name, "-->> debug obtainCurrentTimeZone response ${response}")
        // A missing response or any code other than 1000 yields an empty time zone.
        if (null != response && response.code == 1000) {
            // The `responsed` payload is turned into a string, then parsed as JSON into a map
            // keyed by field name.
            val dataMap = JsonConvertUtil.convertData(DataFormatUtil.parseString(response.responsed), object : TypeToken<Map<String, Any>>(){})
            val timeZone = DataFormatUtil.parseParamAsString(dataMap, "time_zone")
            DataFormatUtil.parseParamAsDouble(dataMap, "utc_time")
            return timeZone
        }
        return ""
    }

    fun obtainCurrentUtcTime(): Long {
        val response = YRMiddleServiceManager.request("yrcx://yrplatformbridge/query_time_info", mapOf())
        XLogHelper.debug(javaClass.name, "-->> debug obtainCurrentUtcTime response ${response}")
        if (null != response && response.code == 1000) {
            val dataMap = JsonConvertUtil.convertData(DataFormatUtil.parseString(response.responsed), object : TypeToken<Map<String, Any>>() {})
            DataFormatUtil.parseParamAsString(dataMap, "time_zone")
            // The utc_time number is read as a double and truncated, so 12345.9 becomes 12345.
            return DataFormatUtil.parseParamAsDouble(dataMap, "utc_time").toLong()
        }
        // When the request fails, the result is the device clock in epoch milliseconds.
        return Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.timeInMillis
    }

    fun obtainRegion(): String {
       // A null or empty SDK user id gives the default "us"; otherwise that id is returned.
       return if (YRCXSDK.getUserId().isNullOrEmpty()) "us" else (YRCXSDK.getUserId()?:"")
    }

    fun obtainLanguageCode(): String {
        // Returns only the language part of the app's locale, such as "en", not the country.
        return LanguageUtil.getLocal(application).language
    }

    fun checkIsLogin(): Boolean {
        return YRCXSDK.let {
            // Logged in only when both the SDK country-code value and the app-key value are
            // non-empty.
            return@let !it.getUserCountryCode().isNullOrEmpty() && !it.getAppKey().isNullOrEmpty()
        }
    }

    fun gotoHomePage(param: Map<String, Any?>? = null): Boolean {
        // A null `param` is passed through unchanged; the result is true only for a non-null
        // response with code 1000.
        return YRMiddleServiceManager.request("yrcx://yrplatformbridge/open_home_page", param).let {
            it != null && it.code == 1000
        }
    }


}
