/*
 * Fetches the app's panel configuration from the device service, keeps it in memory for 30 minutes
 * and builds per-panel parameter maps from it. Every public lookup goes through
 * getPanelInfoCached, which expires the cache by age and then answers from panelCache or calls
 * fetchPanelInfo. A successful fetch stores the map and its time in panelCache and panelSaveTime.
 * Callbacks run synchronously on a cache hit and on the main thread after a request.
 */
package com.obtafen.yrbridge

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.google.gson.reflect.TypeToken
import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.StateCode
import com.dorbevo.network.base.bean.entity.PanelInfoResult
import com.dorbevo.network.device.DeviceService
import com.dorbevo.network.util.EncryptHelper
import java.util.HashMap
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object PanelInfoHelper {
    // 面板信息缓存的有效时长（30 分钟），以毫秒为单位
    private const val TIME_MILLIS_30 = 1800000L

    // 缓存面板信息的 Map，存储数据
    // 面板信息的缓存，使用 MutableMap 来存储数据
    private var panelCache: MutableMap<String, Any> = mutableMapOf()

    // 面板信息的保存时间，以毫秒为单位
    private var panelSaveTime: Long = 0L

    // 检查面板信息是否有效
    private fun checkPanelInfoValid() {
        // 获取当前时间戳
        val currentTimeMillis = System.currentTimeMillis()

        YRLog.debug(
            TAG,
            "-->> checkPanelInfoValid currentTimeMillis: $currentTimeMillis panelSaveTime: $panelSaveTime  TIME_MILLIS_30: $TIME_MILLIS_30"
        )
        // 如果当前时间与保存时间的差值大于等于 TIME_MILLIS_30，则清空 panelCache
        if (currentTimeMillis - panelSaveTime >= TIME_MILLIS_30) {
            // Saved at 1,000,000 ms and checked at 2,800,000 ms gives exactly 1,800,000, which
            // already expires. clear() works in place, so a caller still holding the map from an
            // earlier callback sees it empty too.
            panelCache.clear()
        }
    }

    // 获取面板信息缓存，如果缓存为空则通过网络请求获取
    private fun getPanelInfoCached(
        appVersion: String,
        callback: ((Map<String, Any>?) -> Unit)?
    ) {
        checkPanelInfoValid() // 首先进行缓存有效性检查

        // An expired or never-filled cache is empty, and so is a successful but empty result,
        // which is therefore fetched again on the next call.
        if (panelCache.isEmpty()) {
            // On failure the fetch passes null, the cache stays as is, and the callback receives
            // panelCache, normally an empty map rather than null.
            fetchPanelInfo(appVersion) { data ->
                data?.let {
                    // 如果有有效数据
                    YRLog.debug(TAG,"-->> getPanelInfo $data")
                    panelCache = it // 保存数据到缓存
                }
                // 调用回调，将更新后的缓存数据返回
                callback?.invoke(panelCache)
            }
        } else {
            callback?.invoke(panelCache)
        }
    }

    /**
     * Requests panel info for the fixed panel types, OS type 1, this app id and version and an
     * empty model list. Only a response with the success code and non-null data is turned into a
     * Map, by a JSON round trip, and cached; every other outcome passes null.
     */
    fun fetchPanelInfo(
        appVersion: String,
        callback: ((MutableMap<String, Any>?) -> Unit)?
    ) {
        val map = mutableMapOf<String, Any>()
        val type = arrayOf(
            "app_activity_center",
            "app_system_message",
            "app_subscriber",
            "app_smart",
            "app_bind_device",
            "app_bind_device_ap",
            "app_help_center"
        )
        val model = arrayOf<String>()
        val requestParam = mapOf(
            "type" to type,
            "os_type" to 1,
            "appid" to EncryptHelper.getAppIdValue(),
            "app_version" to appVersion,
            "model" to model,
            "scenes" to "app"
        )
        map["requestParam"] = requestParam
        map["version"] = "v2"
        map["path"] = "panel/bind-version"

        DeviceService.getInstance().getPanelBindVersion(
            "app",
            type,
            1,
            appVersion,
            model,
            EncryptHelper.getAppIdValue()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<PanelInfoResult>> {
                    override fun onError(e: Throwable) {
                        callback?.invoke(null)
                        YRLog.debug(TAG,"-->>getPanelInfoFromNet onError="+e)
                    }

                    override fun onNext(t: BaseResponse<PanelInfoResult>?) {
                        if(t!=null && t.code == StateCode.SUCCESS.code && t.data != null){
                            try {
                                val json = JsonConvertUtil.convertToJson(t.data)
                                val result = JsonConvertUtil.convertData(json, object : TypeToken<Map<String, Any>>() {})

                                YRLog.debug(TAG,"-->> getPanelInfoFromNet result="+result)
                                panelSaveTime = System.currentTimeMillis()
                                panelCache = result as MutableMap<String, Any>                             // 保存数据到缓存
                                callback?.invoke(result)
                            } catch (e: Exception) {
                                YRLog.debug(TAG,"-->> getPanelInfoFromNet Exception="+e.message)
                                // A failed conversion wipes both the time and the cache, so the
                                // next call fetches again.
                                panelSaveTime = 0L
                                panelCache = mutableMapOf()
                                callback?.invoke(null)
                            } finally {
                                YRLog.debug(TAG,"-->> getPanelInfoFromNet finally")
                            }
                        } else {
                            callback?.invoke(null)
                        }
                    }

                    override fun onCompleted() {}

                })
    }


    /**
     * Reads the ids under "panelList" in parameters and, in that order, copies the entries of
     * app[id] from the cached info into a new map each; ["p1", "p2"] yields two maps, p1's first.
     * With null parameters the callback runs at once with an empty list.
     */
    fun getPanelInfoListForPanel(
        parameters: Map<String, Any>?,
        appVersion: String,
        callback: (panelInfoList: List<Map<String, Any>>) -> Unit
    ) {
        val panelInfoList = mutableListOf<Map<String, Any>>()
        if(parameters!=null){
            getPanelInfoCached (appVersion){ panelInfoMap ->
                panelInfoMap?.also {
                    val appMap = DataFormatUtil.parseParamAsMap(it, "app")
                    val panelList = DataFormatUtil.parseParamAsList(parameters, "panelList")
                    panelList.forEach { panelId ->
                        val result = mutableMapOf<String, Any>()
                        val panelMap = DataFormatUtil.parseParamAsMap(appMap, panelId)
                        panelMap.forEach{ (k,v)->
                            result[k] = v
                        }
                        panelInfoList.add(result)
                    }
                }
                callback(panelInfoList)
            }
        }else{
            callback(panelInfoList)
        }
    }

    /**
     * Mutates the caller's map: it stores the JSON of the map as given under "initParams", then
     * overlays app[panelKey], replacing clashing keys. {deviceId: "d1"} with panel entry {url:
     * "u"} becomes deviceId, initParams and url, and the callback gets true with {type: "RN",
     * page_parames: that map}.
     */
    fun getPanelMap(hashMap: HashMap<String, Any>, panelKey: String, appVersion: String, callback: ((Boolean, Map<String, Any>) -> Unit)?) {
        getPanelInfoCached(appVersion) { mapValue ->
            if (mapValue != null) {
                val appMap = DataFormatUtil.parseParamAsMap(mapValue, "app")
                val panelMap = DataFormatUtil.parseParamAsMap(appMap, panelKey)
                val json = JsonConvertUtil.convertToJson(hashMap)
                json?.also {
                    hashMap["initParams"] = it
                }
                panelMap.forEach { (k,v)->
                    hashMap[k] = v
                }
                val param = HashMap<String, Any>()
                param["type"] = "RN"
                param["page_parames"] = hashMap
                YRLog.debug(TAG,"-->> mapValue  $param")
                callback?.invoke(true, param)
            }else{
                callback?.invoke(false, hashMap)
            }
        }
    }
}
