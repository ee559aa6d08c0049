/*
 * Registers a middle-service component under "yrscancodeconfignet" and routes each call by the
 * protocol's function name. Listening calls for "add" or "remove" with sub-function "progress" are
 * forwarded to the matching panel kit progress channel. Async "loadpannel" and "openpage" requests
 * both go to YRScanCodeConfigNetManage.loadpannel and differ only in the flag passed. All other
 * requests, sync or async, share dealMiddleEvent, which answers "isrnpannel" and relays "paystate"
 * parameters to mulListener.
 */
package com.obtafen.yrscancodeconfignet

import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread

class YRScanCodeConfigNet : YRMiddleService() {
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrscancodeconfignet",
            YRScanCodeConfigNet::class.java.name,
            "RN配网失败服务组件"
        )
    }

    /**
     * Stays null until configurationInitialization runs, so a "paystate" request before that skips
     * the broadcast through the null-safe call.
     */
    var mulListener: YRMultiplesListen? = null

    override fun configurationInitialization() {
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both names must match, so an "add" with any other sub-function falls through to the
        // no-function error.
        if ( "add" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/add/progress", lifeCycle, parameters, listener)
        }else if ( "remove" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/remove/progress", lifeCycle, parameters, listener)
        } else{
            // With a null listener the error is discarded and nothing else happens.
            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        if ("loadpannel" == protocol?.get("YRMiddleServiceFunctionName")) {
            // Passing true makes the manager hand back the panel kit's response unchanged;
            // "openpage" passes false so the returned Intent is started instead.
            YRScanCodeConfigNetManage.loadpannel(true, parameters, listener)
        } else if ("openpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            //openpage 跳转页面
            YRScanCodeConfigNetManage.loadpannel(false, parameters, listener)
        } else {
            // dealMiddleEvent runs on the calling thread, and only the listener callback is posted
            // to the main thread.
            val response = dealMiddleEvent(protocol, parameters)
            mainThread {
                listener?.onCall(response)
            }
        }

    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }

    private fun dealMiddleEvent(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        if ("isrnpannel" == protocol?.get("YRMiddleServiceFunctionName")) {
            //新UI界面配网
            return YRMiddleService.okResponse(YRScanCodeConfigNetManage.isRnPannel())
        } else if ("paystate" == protocol?.get("YRMiddleServiceFunctionName")) {
            //云接口 支付结果返回
            YRLog.d(
                "YRCloudkit",
                "-->> YRCloud paystate-- $parameters"
            )
            // An empty map is rejected the same way as null, so listeners are not notified.
            if (null == parameters || parameters.isEmpty()) {
                return YRMiddleService.errorParametersResponse("YRCloud paystate parameters.isNull")
            }else{
                // The full parameters, wrapped as a response, go to listeners registered under
                // "paystate", while the caller only gets an ok with null data.
                val okResponse = YRMiddleService.okResponse(ResponseData.okData(parameters))

                mulListener?.callBack("paystate", okResponse)
                return YRMiddleService.okResponse(ResponseData.okData(null))
            }
        } else {
            return YRMiddleService.errorNoFunctionResponse()
        }
    }
}
