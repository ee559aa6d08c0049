/*
 * Keeps the SDK's session, account and endpoint settings in one multi-process MMKV store, with
 * each property persisted under its own name. registerListener subscribes to a middle-service
 * route, and each response is parsed by applyConfigJson, which overwrites only the keys present in
 * the JSON. Other code reads the values through the public properties and getters, and clear
 * blanks most of them. Because the store is the only state, values survive process restarts until
 * they are overwritten or cleared.
 */
package com.braderix.manager

import android.content.pm.ApplicationInfo
import android.util.Log
import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.mmkvBool
import com.mivizo.base.mmkvLong
import com.mivizo.base.mmkvString
import com.dylanc.longan.application
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object YRCXSDKConfigure : MMKVOwner {
    /**
     * The ID "YRCXSDK" with MULTI_PROCESS_MODE lets every process that opens the same ID see the
     * same stored values.
     */
    override val kv: MMKV = MMKV.mmkvWithID("YRCXSDK", MMKV.MULTI_PROCESS_MODE)

    // Property names are the MMKV keys
    private var refresh_token by mmkvString()
    /**
     * Zero means no expiry has been received, and clear sets it back to this value.
     */
    private var expire_time by mmkvLong(0)
    private var register_country by mmkvString()
    private var api_token by mmkvString()

    private var uid by mmkvString()
    private var p2p by mmkvString()
    private var region by mmkvString()
    private var web by mmkvString()
    private var s3 by mmkvString()
    private var ssUrl by mmkvString()
    private var baseurl by mmkvString()
    private var appid by mmkvString()
    private var secret by mmkvString()
    private var push_token by mmkvString()
    var userAccount by mmkvString()
    var userPassword by mmkvString()
    var userNickname by mmkvString()
    var userHeadPic by mmkvString()
    var userCountryCode by mmkvString()
    /**
     * Defaults to true and is only changed by a "firstLogin" key in a config response; clear
     * leaves it as it is.
     */
    var firstLogin by mmkvBool(true)
    private var iotUrl by mmkvString()

    var environment by mmkvString()
    var devMode by mmkvString()

    // mqtt
    var iotMQTTIdentifier by mmkvString()
    var ipcMQTTIdentifier by mmkvString()

    /**
     * A devMode of "dev", "tst" or "stag" wins over the region. For example, ("us", "dev") gives
     * "dev", ("us", "prod") gives "us", and ("", "prod") gives "".
     */
    fun selectEnvironment(region: String, devMode: String): String {
        return when (devMode) {
            "dev", "tst", "stag" -> devMode

            else -> {
                if (region.isNotEmpty()) {
                    region
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Resets the user, token and endpoint values. appid, secret, baseurl, push_token, firstLogin
     * and environment keep their stored values.
     */
    fun clear() {
        userAccount = ""
        userPassword = ""
        userNickname = ""
        userHeadPic = ""
        userCountryCode = ""
        uid = ""
        api_token = ""
        refresh_token = ""
        expire_time = 0
        web = ""
        p2p = ""
        s3 = ""
        region = ""
        ssUrl = ""
        register_country = ""
        iotUrl = ""
        devMode = ""

        iotMQTTIdentifier = ""
        ipcMQTTIdentifier = ""
    }

    /**
     * 解析配置参数
     */
    private fun applyConfigJson(config: String) {
        // Throws JSONException if the text is not a JSON object. The copy loop below moves every
        // top-level key into a map so each known key can be checked in turn.
        val entity = JSONObject(config)
        var params = entity.keys()

        val variables = HashMap<String, Any>()
        while (params.hasNext()) {
            val key = params.next()
            variables[key] = entity.get(key)
        }

        // A key that is absent leaves the previously stored value unchanged, so a partial response
        // updates only the fields it carries.
        if (variables.containsKey("refresh_token") && variables["refresh_token"] != null) {
            refresh_token = variables["refresh_token"].toString()
        }

        if (variables.containsKey("expire_time") && variables["expire_time"] != null) {
            // The value must be a JSON number. Any other type throws ClassCastException, and later
            // keys in the response are then not applied.
            expire_time = (variables["expire_time"] as Number).toLong()
        }

        if (variables.containsKey("register_country") && variables["register_country"] != null) {
            register_country = variables["register_country"].toString()
        }

        if (variables.containsKey("token_uid_paramters") && variables["token_uid_paramters"] != null) {
            // The value is turned back into text and parsed as its own object. Both "uid" and
            // "api-token" must be present, or get throws before either field is written.
            val tokenUIDParamters =
                JSONObject(variables["token_uid_paramters"].toString())
            uid = tokenUIDParamters.get("uid").toString()
            api_token = tokenUIDParamters.get("api-token").toString()
        }

        if (variables.containsKey("p2p") && variables["p2p"] != null) {
            p2p = variables["p2p"].toString()
        }
        if (variables.containsKey("region") && variables["region"] != null) {
            region = variables["region"].toString()
        }

        if (variables.containsKey("web_baseurl") && variables["web_baseurl"] != null) {
            web = variables["web_baseurl"].toString()
        }

        if (variables.containsKey("s3_baseurl") && variables["s3_baseurl"] != null) {
            s3 = variables["s3_baseurl"].toString()
        }

        if (variables.containsKey("ssUrl") && variables["ssUrl"] != null) {
            ssUrl = variables["ssUrl"].toString()
        }

        if (variables.containsKey("push_token") && variables["push_token"] != null) {
            push_token = variables["push_token"].toString()
        }

        if (variables.containsKey("appid") && variables["appid"] != null) {
            appid = variables["appid"].toString()
        }

        if (variables.containsKey("secret") && variables["secret"] != null) {
            secret = variables["secret"].toString()
        }

        if (variables.containsKey("baseurl") && variables["baseurl"] != null) {
            baseurl = variables["baseurl"].toString()
        }

        if (variables.containsKey("userAccount") && variables["userAccount"] != null) {
            userAccount = variables["userAccount"].toString()
        }

        if (variables.containsKey("userPassword") && variables["userPassword"] != null) {
            userPassword = variables["userPassword"].toString()
        }

        if (variables.containsKey("userNickname") && variables["userNickname"] != null) {
            userNickname = variables["userNickname"].toString()
        }

        if (variables.containsKey("userHeadPic") && variables["userHeadPic"] != null) {
            userHeadPic = variables["userHeadPic"].toString()
        }

        if (variables.containsKey("userCountryCode") && variables["userCountryCode"] != null) {
            userCountryCode = variables["userCountryCode"].toString()
        }

        if (variables.containsKey("firstLogin") && variables["firstLogin"] != null) {
            // The value must be a JSON boolean, or the cast throws.
            firstLogin = variables["firstLogin"] as Boolean
        }

        if (variables.containsKey("iot_core_baseurl") && variables["iot_core_baseurl"] != null) {
            iotUrl = variables["iot_core_baseurl"].toString()
        }

        // Logging runs only when the installed app is marked debuggable. The log leaves out
        // userPassword, api_token, appid and secret.
        if ((application.packageManager.getApplicationInfo(
                application.packageName,
                0
            ).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            Log.d(
                "YRCXSDK",
                "********* refresh_token: ${if (refresh_token.isNullOrEmpty()) refresh_token else "***"} " +
                        " expire_time: ${expire_time}  register_country: ${register_country}  " +
                        "uid: ${uid}  p2p: $p2p  " +
                        "region: $region  web: $web  s3: $s3  ssUrl: $ssUrl  baseurl: $baseurl  " +
                        "userAccount: $userAccount  userNickname: $userNickname  " +
                        "userHeadPic: $userHeadPic  userCountryCode: $userCountryCode iotUrl: $iotUrl"
            )
        }
    }

    /**
     * Must be called before any config can arrive, because stored values change only through this
     * subscription. The callback receives every response for the route.
     */
    fun registerListener() {
        YRMiddleServiceManager.listening(
            "yrcx://yrbusiness/listenparames/add",
            YRCXSDKConfigure,
            mapOf()
        ) { response ->
            handleListenResponse(response)
        }
    }

    private fun handleListenResponse(response: YRMiddleServiceResponse<*>) {
        // Responses with no payload are ignored, so stored values stay as they were.
        if (response.responsed != null) {
            applyConfigJson(response.responsed.toString())
        }
    }

    /**
     * These getters return whatever applyConfigJson last stored. After clear, the web, user,
     * token, region and S3 values are empty, but the client app ID and secret are not.
     */
    fun getWebUrl(): String? {
        return web
    }

    fun getUserId(): String? {
        return uid
    }

    fun getToken(): String? {
        return api_token
    }

    fun getRegionCode(): String? {
        return region
    }

    fun getS3Url(): String? {
        return s3
    }

    fun getClientAppId(): String? {
        return appid
    }

    fun getClientSecret(): String? {
        return secret
    }

}
