/*
 * Decodes a fixed set of encoded strings through a middle-service security route and keeps the
 * results in a map that the property getters read. decodeAllParams must run before any getter is
 * used; until then the map is empty. decodeContent sends one request per string and uses the reply
 * only when its code is 1000 and its payload parses to a non-empty string; in every other case it
 * keeps the input.
 */
package com.dorbevo.network.util

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.getTAG

object EncryptHelper {

    /**
     * This object itself, for callers that write EncryptHelper.instance.
     */
    @JvmField
    val instance = this

    private const val KEY_APP_ID = "KEY_APP_ID"
    private const val KEY_TIMESTAMP = "KEY_TIMESTAMP"
    private const val KEY_UID = "KEY_UID"
    private const val KEY_TOKEN = "KEY_TOKEN"
    private const val KEY_SIGN = "KEY_SIGN"
    private const val KEY_ACCOUNT = "KEY_ACCOUNT"
    private const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"

    private const val KEY_APP_ID_VALUE = "KEY_APP_ID_VALUE"
    private const val KEY_API_SECRET_VALUE = "KEY_API_SECRET_VALUE"

    private const val KEY_DEFAULT = ""

    /**
     * Only decodeAllParams writes this map, keyed by the KEY_ constants above, and every getter
     * below reads from it.
     */
    private val decodedParams = HashMap<String, String>()

    // Falls back to the given data when the security service cannot decode it
    fun decodeContent(data: String): String {
        val bodyMap = mapOf(
            "data" to data,
            "key" to KEY_DEFAULT
        )
        val response = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/decode_content",
            bodyMap
        )
        YRLog.log(getTAG(), "-->> debug decode_content response code ${response?.code}")
        var value = data
        response?.let {
            // A null response, any code other than 1000, or an empty parsed payload each leave the
            // input unchanged.
            if (it.code == 1000 && DataFormatUtil.parseString(it.responsed).isNotEmpty()) {
                value = DataFormatUtil.parseString(it.responsed)
            }
        }
        // Only the length is logged, not the decoded text.
        YRLog.log(getTAG(), "-->> debug decode_content value length ${value.length}")
        return value
    }

    fun decodeAllParams() {
        val encryptMap: HashMap<String, String> = hashMapOf(
            KEY_APP_ID to "DiABAMw7ZesBvsjl1CBqLUGnfAQ=",
            KEY_TIMESTAMP to "DiABAEEt/LlIeLAdms1xqH5NWxE=",
            KEY_UID to "DiABAO4Ja3l8QKj9vXRKXGfm2mg=",
            KEY_TOKEN to "DiABAKE5xr9K41HPBIeL/k7Ba+g=",
            KEY_SIGN to "DiABAPnOlXOpryLupLRAKnUUWf0=",
            KEY_ACCOUNT to "DiABAMOyjNARl8K5+K0xgKNJ6ag=",
            KEY_COUNTRY_CODE to "DiABAMUKIRbaOacWDeGcf6uUacc=",
            KEY_APP_ID_VALUE to "DiABAHvXFJ0zVChIJUtZJrd3x0NvUQnVpWuEoDvuWjvtm1fR",
            KEY_API_SECRET_VALUE to "DiAHZUDhPQLkvfJeyaz+arnmz4gGjg74lVjmnOrrmTVvFY2T1YrIXie954yMCWK+7OT0iy=="
        )

        // Each entry makes its own security-service request; an entry that cannot be decoded is
        // stored as its encoded input.
        encryptMap.forEach {
            decodedParams[it.key] = decodeContent(it.value)
        }

        YRLog.log(getTAG(), "-->> decodeEncrypt ${decodedParams.keys}")
    }

    /**
     * Each getter reads the map on every access, so it reflects the last decodeAllParams run; a
     * missing key yields whatever parseParamAsString returns for it.
     */
    val appId: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_APP_ID)
    val timestamp: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_TIMESTAMP)
    val uid: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_UID)
    val token: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_TOKEN)
    val sign: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_SIGN)
    val account: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_ACCOUNT)
    val countryCode: String? get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_COUNTRY_CODE)

    /**
     * The JvmName renames stop these getters from clashing on the JVM with the getAppIdValue and
     * getApiSecretValue functions below.
     */
    val appIdValue: String? @JvmName("appIdValueOf") get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_APP_ID_VALUE)
    val apiSecretValue: String? @JvmName("apiSecretValueOf") get() = DataFormatUtil.parseParamAsString(decodedParams, KEY_API_SECRET_VALUE)

    // Callers in Java and Kotlin alike read the two values through these calls.
    fun getAppIdValue(): String? = appIdValue
    fun getApiSecretValue(): String? = apiSecretValue
}
