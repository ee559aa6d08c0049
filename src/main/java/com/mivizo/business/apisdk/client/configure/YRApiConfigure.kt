/*
 * Keeps one in-memory map of environment settings for the whole process and offers typed reads
 * over it. setEnvMap creates the map on its first call and merges each later map into it, so a key
 * that is given again replaces its earlier value. Each getter looks up one key and casts the value
 * to the expected type. It returns an empty string, list or map when the map is null, the key is
 * missing or the value has another type. The URL checks and the error-code lookup are built on
 * these getters, and clearEnvMap empties both the map and the MMKV store.
 */
package com.mivizo.business.apisdk.client.configure

import com.mivizo.base.MMKVOwner
import com.mivizo.business.apisdk.client.bean.YRApiConfigureModel
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV

object YRApiConfigure: MMKVOwner {

    /**
     * The MMKV store opened with ID "yrbusiness" serves as the MMKVOwner storage; clearEnvMap
     * wipes every entry in it.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrbusiness")

    private var _cached_value1 = ""
    private var _cached_value2 = ""
    private var _cached_value3 = ""
    private var _cached_value4 = ""

    /**
     * The envMap inside this model stays null until the first setEnvMap call, so every getter
     * returns its empty default before then.
     */
    private val configModel = YRApiConfigureModel()

    fun getEnvMap():Map<String,Any>?{
        return configModel.envMap
    }

    fun getAppId():String{
        var result = ""
        try {
            // A safe cast yields null for a value that is not a String, and the Elvis operator
            // then turns that null, or a missing key, into "".
            result = configModel.envMap?.get("appid") as? String?:""
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())

        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }

        return result
    }

    /**
     * 请注意，其中的结构是Map
     */
    fun getTokenUidParameters():Map<String,Any>{
        var result:Map<String,Any> = emptyMap()
        try {
            // The credentials sit in a nested map under this key. Because of generic erasure the
            // cast checks only that the value is a Map, not the types of its keys or values.
            result = configModel.envMap?.get("token_uid_paramters") as? Map<String, Any> ?: emptyMap()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result
    }

    fun getApiToken():String{
        val parameter = getTokenUidParameters()
        var result:String? = null
        try {
            // The value comes from the nested map, not the top-level map. A missing map, a missing
            // key or a non-String value all give "".
            result = parameter.get("api-token") as? String
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())

        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun getUid():String{
        val parameter = getTokenUidParameters()
        var result:String? = null
        try {
            result = parameter.get("uid") as? String
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())

        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun getSecret():String{
        var result = ""
        try {
            result = configModel.envMap?.get("secret") as? String?:""
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())

        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }

        return result
    }

    fun getBaseUrl():String{
        var result = ""
        try {
            result = configModel.envMap?.get("baseurl") as? String?:""
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }

        return result
    }

    // 按任意 key 读取字符串类型的环境变量，不存在或类型不符时返回空串
    fun getEnvString(key:String):String{
        var result:String? = null
        try {
            result = configModel.envMap?.get(key) as? String
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun getWebBaseUrl():String{
        val keyValue = "web_baseurl"
        var result:String? = null
        try {
            // Reading through getEnvMap gives the same lookup as reading configModel.envMap
            // directly.
            result = getEnvMap()?.get(keyValue) as? String?
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun isGlobalUrl(url:String):Boolean{
        if (url.isEmpty()) return false
        val urlList = getGlobalUrls()
        if (urlList.isEmpty()) return false

        return urlList.contains(url.lowercase())
    }

    // MARK: - before login URL
    fun isBeforeLoginUrl(url:String):Boolean{
        if (url.isEmpty()) return false
        val urlList = getBeforeLoginUrls()
        if (urlList.isEmpty()) return false

        return urlList.contains(url.lowercase())
    }

    fun isS3Url(url:String):Boolean{
        if (url.isEmpty()) return false
        val urlList = getS3Urls()
        if (urlList.isEmpty()) return false

        return urlList.contains(url.lowercase())
    }

    fun findErrorKeyByCode(code:String):String?{
        // Each value of the responsed_error_code map is read as a list of codes, and the first key
        // whose list contains the code is returned. For example, with {"expired": ["401","403"]}
        // the code "403" gives "expired", and a code found in no list gives null.
        return if (code.isEmpty()) null else getResponsedErrorCodeMap().filterValues { (it as List<*>).contains(code) }.keys.firstOrNull()
    }

    fun getResponsedErrorCodeMap():Map<String,Any>{
        val keyValue = "responsed_error_code"
        var result: Map<String, Any> = emptyMap()
        try {
            result = configModel.envMap?.get(keyValue) as? Map<String, Any> ?: emptyMap()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result
    }

    fun getS3Urls():List<String>{
        val keyValue = "s3_url"
        var result:List<String> = emptyList()
        try {
            // The cast checks only that the value is a List; the elements are not checked to be
            // Strings.
            result = configModel.envMap?.get(keyValue) as? List<String> ?: emptyList<String>()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }

        return result
    }

    fun getS3BaseUrl():String{
        val keyValue = "s3_baseurl"
        var result:String? = null
        try {
            result = configModel.envMap?.get(keyValue) as? String?
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun getAuthorization():String{
        val keyValue = "authorization"
        var result:String? = null
        try {
            result = configModel.envMap?.get(keyValue) as? String?
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result?:""
    }

    fun getBeforeLoginUrls():List<String>{
        val keyValue = "before_login_url"
        var result:List<String> = emptyList()
        try {
            result = configModel.envMap?.get(keyValue) as? List<String> ?: emptyList<String>()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result
    }

    fun getGlobalUrls():List<String>{
        val keyValue = "global_url"

        var result:List<String> = emptyList()
        try {
            result = configModel.envMap?.get(keyValue) as? List<String> ?: emptyList<String>()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }

        return result
    }

    fun getExtensionHeaders():Map<String,Any>{
        val keyValue = "extension_headers"
        var result:Map<String,Any> = emptyMap()
        try {
            result = configModel.envMap?.get(keyValue) as? Map<String,Any> ?: emptyMap()
        }catch (e:ClassCastException){
            YRLog.e("YRBusiness", e.toString())
        }catch (e:Exception){
            YRLog.e("YRBusiness", e.toString())
        }
        return result
    }

    // 当前时间（秒）
    fun getCurrentTimeSeconds():Long{
        // Integer division drops the milliseconds, so 12999 ms becomes 12.
        return System.currentTimeMillis() / 1000L
    }

    private fun merge(envMap:MutableMap<String,Any>?, sourceEnvMap:Map<String,Any>?){
        mergeInto(envMap, sourceEnvMap)
    }

    private fun mergeInto(resultMap:MutableMap<String,Any>?, sourceEnvMap:Map<String,Any>?){
        // A null or empty source leaves the target unchanged. Otherwise putAll overwrites keys
        // that already exist and keeps keys the source lacks.
        if (sourceEnvMap.isNullOrEmpty()) return
        resultMap?.putAll(sourceEnvMap)
    }

    // 为系统提供所有的环境参数
    fun setEnvMap(envMap:Map<String,Any>){
        // mergeInto does nothing with a null target, so the map must exist before merging or the
        // first call would be lost.
        if (configModel.envMap == null) configModel.envMap = mutableMapOf()
        merge(configModel.envMap, envMap)
    }

    fun hasEnvKey(key:String):Boolean{
        // An empty key, or a map that setEnvMap has not yet created, gives false.
        return if (key.isEmpty()) false else configModel.envMap?.containsKey(key)?:false
    }

    // 清除configModel中的对应的信息
    fun clearEnvMap(){
        // Clearing the map leaves it non-null, so a later setEnvMap merges into the same, now
        // empty, instance.
        kv.clearAll()
        configModel.envMap?.clear()
    }
}
