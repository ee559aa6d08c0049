/*
 * Registers a middle-service that routes calls by the protocol's function name. Synchronous and
 * asynchronous "postevent" calls are forwarded to the bridge service. "getpage" and "openpage"
 * load a panel through the panel service. listening adds or removes callbacks keyed by function
 * name and lifecycle. Those callbacks live in the YRMultiplesListen created by
 * configurationInitialization, so before that runs the ?. calls on mulListener do nothing; results
 * for the caller's own listener are posted on the main thread.
 */
package com.braderix.yrplugkit

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity

class YRPlugKit : YRMiddleService() {

    /**
     * Set by each listenevent/add to that call's function name, so it holds only the latest one;
     * async postevent responses are fanned out under this key. It starts non-null, so the apply
     * block runs even before any add.
     */
    var functionKey: String? = ""
    /**
     * Null until configurationInitialization runs.
     */
    var mulListener: YRMultiplesListen? = null
    /**
     * Keys of the map sent to the panel service by loadpannel.
     */
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid"
    val INTENT_KEY_PARAMS = "initParams"
    val INTENT_KEY_UIID_VERSION = "version"

    /**
     * Registers this class by name under the service key "yrplugkit"; the application argument is
     * not used.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrplugkit",
            this::class.java.name,
            "RNPlug工程"
        )
    }

    override fun configurationInitialization() {
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        YRLog.a.a(
            TAG,
            "request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=${parameters}"
        )
        // Only "postevent" has a synchronous form, and the bridge's response is returned
        // unchanged; any other name gets the no-function error.
        return if ("postevent" == (protocol?.get("YRMiddleServiceFunctionName"))) {
            YRMiddleServiceManager.request("yrcx://yrrnbridge/postevent", parameters)
        } else {
            YRMiddleService.errorNoFunctionResponse()
        }
    }


    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.a.a(
            TAG,
            "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=${parameters}"
        )
        // getpage and openpage differ only in isReturnVC: getpage hands back the panel response
        // itself, while openpage launches an activity from it.
        if("getpage"==(protocol?.get("YRMiddleServiceFunctionName"))){
            loadpannel(true,parameters,listener)
        }else  if("openpage"==(protocol?.get("YRMiddleServiceFunctionName"))){
            loadpannel(false,parameters,listener)
        }else  if("postevent"==(protocol?.get("YRMiddleServiceFunctionName"))){
            YRMiddleServiceManager.requestAsync("yrcx://yrrnbridge/postevent", parameters){response->
                functionKey?.apply {
                    mulListener?.callBack(functionKey!!, response)
                }
                mainThread {
                    listener?.onCall(response)
                }
            }
        }else{
            mainThread {
                listener?.onCall(YRMiddleService.errorNoFunctionResponse())
            }
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // With no listener there is nothing to answer, so it returns before even logging.
        if(listener==null) return
        YRLog.a.a(
            TAG,
            "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=${lifeCycle} parameters=${parameters}"
        )
        // Listeners are stored against this lifecycle, so a call without one is rejected with a
        // parameters error.
        if(lifeCycle==null){
            listener.onCall(YRMiddleService.errorParametersResponse("lifeCycle参数丢失"))
            return
        }

        // add stores the listener under the function name and updates functionKey; remove drops
        // the entry for that name and lifecycle. Both reply with an ok response even if protocol
        // carries no function name.
        if(YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("listenevent/add",protocol)){
            protocol?.get("YRMiddleServiceFunctionName")?.let { name ->
                functionKey = name
                mulListener?.addListen(name, lifeCycle, listener)
            }
            mainThread {
                listener.onCall(YRMiddleService.okResponse(""))
            }
        }else if(YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("listenevent/remove",protocol)){
            protocol?.get("YRMiddleServiceFunctionName")?.let { name ->
                mulListener?.removeListen(name, lifeCycle)
            }
            mainThread {
                listener.onCall(YRMiddleService.okResponse(""))
            }
        }else{
            mainThread {
                listener.onCall(YRMiddleService.errorNoFunctionResponse())
            }
        }
    }


    /**
     * Builds the init JSON from three named fields.
     */
    private  fun getInitParams(deviceId: String, countryCode: String, updateNow: Boolean): String {
        val map = HashMap<String, Any?>()
        map["deviceId"] = deviceId
        map["countryCode"] = countryCode
        map["updateNow"] = updateNow
        return  JsonConvertUtil.convertToJson(map).toString()
    }

    /**
     * Serializes the whole incoming parameters map, so the panel receives every key, including
     * "type".
     */
    private  fun getInitParams(map: Map<String,Any?>?): String {
        return  JsonConvertUtil.convertToJson(map).toString()
    }

    fun loadpannel(
        isReturnVC: Boolean,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ){
        val uri = HashMap<String, Any?>()
        // Type 1 selects the YRPlugKit asset and type 2 the device-setting asset. Any other value,
        // including a missing one, leaves url, uiid and version unset and still sends the request.
        val type = DataFormatUtil.parseInt(parameters?.get("type"))
        when(type){
            1->{
                uri[INTENT_KEY_URL] = "assets://YRPlugKit.zip"
                uri[INTENT_KEY_UIID] = "YRPlugKit"
                uri[INTENT_KEY_UIID_VERSION] = "1.0.40"
            }
            2->{
                uri[INTENT_KEY_URL] = "assets://YRDeviceSettingKit_v1.0.30.zip"
                uri[INTENT_KEY_UIID] = "YRDeviceSettingKit"
                uri[INTENT_KEY_UIID_VERSION] = "1.0.30"
            }
        }
        uri[INTENT_KEY_PARAMS] = getInitParams(parameters)
        uri["isReturnVC"] = isReturnVC

        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel", uri) { response ->
            if (response == null || response.code != 1000) {
                mainThread {
                    listener?.onCall(YRMiddleService.errorParametersResponse(if (response == null) "response==null" else response.errorMsg))
                }
                return@requestAsync
            }
            if (isReturnVC) {
                //直接返回视图对象
                mainThread {
                    listener?.onCall(response)
                }
            } else {
                // openpage expects the response payload to be a map whose "data" entry is an
                // Intent.
                val responsed = response.responsed
                if (responsed == null || !(responsed is Map<*, *>)) {
                    mainThread {
                        listener?.onCall(YRMiddleService.errorParametersResponse("responsed==null && responsed is not Map<*, *>"))
                    }
                    return@requestAsync
                }
                val intent = responsed.get("data")
                //打开一个新页面进行展示
                if (intent is Intent) {
                    // The Intent is started from topActivity, and the caller receives an ok
                    // response only after startActivity returns.
                    topActivity.startActivity(intent)
                    mainThread {
                        listener?.onCall(YRMiddleService.okResponse(""))
                    }
                } else {
                    mainThread {
                        listener?.onCall(YRMiddleService.errorParametersResponse("intent is not Intent"))
                    }
                }
            }
        }
    }
}
