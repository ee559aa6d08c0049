/*
 * Routes middle-service calls by the "YRMiddleServiceFunctionName" entry of the protocol map.
 * Synchronous requests answer the panel-type query or broadcast pay-state data to subscribers.
 * Async "loadpannel" and "openpage" calls are handed to YRCloudKitManage, and every other async
 * call reuses the synchronous path and replies on the main thread. Pay-state subscriptions are
 * kept in mulListener, keyed by lifeCycle, while progress subscriptions are forwarded to the
 * yrpannelkit service. configurationInitialization must run first: until then mulListener is null
 * and its safe calls do nothing.
 */
package com.mivizo.yrcloudkit

import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread

class YRCloudKit : YRMiddleService() {
    var mulListener: YRMultiplesListen? = null //二次事件分发支持

    /**
     * Dispatches on the function name. "isrnpannel" returns the flag from YRCloudKitManage,
     * "paystate" broadcasts to subscribers, and any other name yields the no-function error. A
     * null protocol makes every comparison false, so it also ends in that error.
     */
    private fun dealMiddleEvent(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<Any?> {
        if("isrnpannel" == protocol?.get("YRMiddleServiceFunctionName")){
            return okResponse(YRCloudKitManage.isRnPannel())
        }else if("paystate" == protocol?.get("YRMiddleServiceFunctionName")){
            YRLog.d("YRCloudkit", "-->> YRCloud paystate-- $parameters")
            // Null or empty parameters are rejected before any broadcast, so subscribers never
            // receive an empty payload.
            if (parameters.isNullOrEmpty()) return errorParametersResponse("YRCloud paystate parameters.isNull")
            val response = okResponse(ResponseData.okData(parameters))
            // Subscribers get the parameters wrapped in okData, while the caller only gets an ok
            // response holding null data.
            mulListener?.callBack("paystate",response)
            return okResponse(ResponseData.okData(null))
        }
        return errorNoFunctionResponse()
    }

    override fun configurationInitialization() {
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<Any?> {
        return dealMiddleEvent(protocol,parameters)
    }


    /**
     * Both names go to loadPannel. The boolean chooses between passing the panel response back
     * (true) and launching the returned Intent (false).
     */
    override fun requestAsync(protocol: Map<String, String>?,parameters: MutableMap<String, Any>?, listener: YRMiddleServiceListener?) {
        if("loadpannel" == protocol?.get("YRMiddleServiceFunctionName"))
            return YRCloudKitManage.loadPannel(true, parameters, listener)
        else if("openpage" == protocol?.get("YRMiddleServiceFunctionName"))
            return YRCloudKitManage.loadPannel(false, parameters, listener)
        // Other functions run synchronously, and the result is posted to the main thread so this
        // listener is always called there.
        val response = dealMiddleEvent(protocol,parameters)
        mainThread {
            listener?.onCall(response)
        }
    }

    /**
     * Needs both the function and sub-function names. Pay-state add and remove are handled
     * locally, and progress add and remove are passed on unchanged to yrpannelkit.
     */
    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        if("add" == protocol?.get("YRMiddleServiceFunctionName") && "paystate" == protocol?.get("YRMiddleServiceSubFunctionName")){
            // Both values are needed because the subscription is keyed by lifeCycle and the
            // confirmation goes to the listener.
            if (listener == null || lifeCycle == null) {
                listener?.onCall(errorParametersResponse("listener != null && lifeCycle != null"))
                return
            }
            mulListener?.addListen("paystate",lifeCycle,listener)
            mainThread {
                listener.onCall(okResponse(ResponseData.okData("")))
            }

        }else if ("remove" == protocol?.get("YRMiddleServiceFunctionName") && "paystate" == protocol?.get("YRMiddleServiceSubFunctionName")){
            if (listener == null || lifeCycle == null) {
                listener?.onCall(errorParametersResponse("listener != null && lifeCycle != null"))
                return
            }
            // Removal uses only the lifeCycle key. The listener passed here only receives the
            // confirmation.
            mulListener?.removeListen("paystate",lifeCycle)
            mainThread {
                listener.onCall(okResponse(ResponseData.okData("")))
            }
        }else if ("add" == protocol?.get("YRMiddleServiceFunctionName") && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/add/progress",lifeCycle,parameters,listener)
        }else if ("remove" == protocol?.get("YRMiddleServiceFunctionName") && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/remove/progress",lifeCycle,parameters,listener)
        }else{
            // Unknown combinations are answered at once on the caller's thread, unlike the posted
            // confirmations above.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun registerSelf(application: Application?) {
        // Registers this class by name under the key "yrcloudkit". The application argument is not
        // used.
        YRMiddleServiceManager.registerServiceClass("yrcloudkit", YRCloudKit::class.java.name,"RN云套餐服务组件")
    }

}
