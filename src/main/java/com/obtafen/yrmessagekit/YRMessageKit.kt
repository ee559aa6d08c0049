package com.obtafen.yrmessagekit

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity

class YRMessageKit: YRMiddleService() {

    /**
     * Keys of the map sent to the loadpannel route; both panel loaders fill the url, uiid and
     * version entries.
     */
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid"
    val INTENT_KEY_UIID_VERSION = "version"

    //本地，用于传递参数
    val INTENT_KEY_PARAMS = "initParams"

    override fun registerSelf(application: Application?) {
        // Registration is by class name string, so renaming or moving this class requires changing
        // this call.
        YRMiddleServiceManager.registerServiceClass("yrmessagekit", YRMessageKit::class.java.name, "消息活动服务组件")

    }

    override fun request(
        protocol: Map<String, String?>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // A null protocol or an unknown name reaches the errorNoFunctionResponse branch; for
        // example, the name "guidestatus" returns an ok response wrapping
        // YRMessageKitManager.isGuideUidStored().
        if ("guidestatus" == protocol?.get("YRMiddleServiceFunctionName")){
            return okResponse(YRMessageKitManager.isGuideUidStored())
        }else if ("setguidestatus" == protocol?.get("YRMiddleServiceFunctionName")){
            val guideStatus = DataFormatUtil.parseBoolean(parameters?.get("guideStatus"))
            YRMessageKitManager.setGuideStatus(guideStatus)
            // The synchronous setter replies with the string "ok", whereas the asynchronous setter
            // replies with true.
            return okResponse("ok")
        }else{
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String?>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // The "get" names pass true so the caller receives the panel kit's response, and the
        // "open" names pass false so the page is started here.
        if ("getdetcmsgpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(true, parameters, listener)
        } else if ("opendetcmsgpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(false, parameters, listener)
        } else if ("getsysmsgpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            getsysmsgpage(true, parameters, listener);
        } else if ("opensysmsgpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            getsysmsgpage(false, parameters, listener);
        } else if ("handledetcnoti" == protocol?.get("YRMiddleServiceFunctionName")) {
            //处理设备异常通知
            mainThread {
                // The listener is handed to YRMessageKitManager, which is responsible for
                // replying.
                YRMessageKitManager.queryDeviceInfo(parameters, listener)
            }
        }else if("guidestatus" == protocol?.get("YRMiddleServiceFunctionName")){
            mainThread {
                listener?.onCall(okResponse(YRMessageKitManager.isGuideUidStored()))
            }
        }else if("setguidestatus" == protocol?.get("YRMiddleServiceFunctionName")){
            val guideStatus = DataFormatUtil.parseBoolean(parameters?.get("guideStatus"))
            // The status is stored on the calling thread before the reply is posted to the main
            // thread.
            YRMessageKitManager.setGuideStatus(guideStatus)
            mainThread {
                listener?.onCall(okResponse(true))
            }
        }
        else {
            // This error reply is made directly on the calling thread, unlike the other branches.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: Map<String, String?>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both the function name and the sub-function name must match; for example, "add" with
        // "progress" subscribes the same lifecycle, parameters and listener to the panel kit's
        // add-progress route.
        if ("add" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/add/progress", lifeCycle, parameters, listener)
        }else if("remove" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")){
            YRMiddleServiceManager.listening("yrcx://yrpannelkit/remove/progress", lifeCycle, parameters, listener)
        }else{
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    /**
     * 加载系统消息界面
     */
    private fun getsysmsgpage(
        isReturnVC: Boolean,
        params: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {

        // No initParams entry is added here, so the system panel receives only url, uiid and
        // version.
        val mapLoadPannel: MutableMap<String, Any> = HashMap()
        //本地下载
        mapLoadPannel[INTENT_KEY_URL] = "assets://YRSystemMessageKit_v1.2.34.zip"
        mapLoadPannel[INTENT_KEY_UIID] = "YRSystemMessageKit"
        mapLoadPannel[INTENT_KEY_UIID_VERSION] = "1.2.34"

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/loadpannel",
            mapLoadPannel
        ) { response ->
            if (response !=null && response.code == 1000) {
                // Only code 1000 counts as success; a null response or any other code reports
                // response?.errorMsg, which is null when the response itself is null.
                if (isReturnVC) {
                    mainThread {
                        listener?.onCall(response)
                    }
                }else{
                    var responsed = response.responsed

                    // The open path requires the response's responsed value to be a map with an
                    // Intent under "data"; otherwise a parameter error is reported.
                    if (responsed != null && responsed is Map<*, *>) {
                        val data = (responsed as Map<String, Any>)["data"]
                        if (data is Intent) {
                            // The system page is started from the application context on the
                            // callback's thread, before the success reply is posted.
                            application.startActivity(data)
                            mainThread {
                                listener?.onCall(okResponse(ResponseData.okData("")))
                            }
                        } else {
                            mainThread {
                                listener?.onCall(errorParametersResponse("intent is not Intent"))
                            }
                        }
                    } else {
                        mainThread {
                            listener?.onCall(errorParametersResponse("responsed ==null && responsed is not  Map<*, *>"))
                        }
                    }
                }

            } else {
                mainThread {
                    listener?.onCall(errorParametersResponse(response?.errorMsg))
                }
            }
        }
    }

    /**
     * 加载消息详情编辑界面
     *
     * @param isReturnVC true 返回结果，false 直接打开界面
     * @param params 可选参数 guideStatus:界面是否显示引导页面
     * @param listener 结果回调
     */
    fun loadpannel(
        isReturnVC: Boolean,
        params: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Same flow as getsysmsgpage, but for the message-detail panel, which also receives the
        // initParams JSON.
        val mapLoadPannel: MutableMap<String, Any> = HashMap()
        val initParams: String = getInitParams(params)
        //本地下载
        mapLoadPannel[INTENT_KEY_URL] = "assets://YRMessageKit_v1.3.18.zip"
        mapLoadPannel[INTENT_KEY_UIID] = "YRMessageKit"
        mapLoadPannel[INTENT_KEY_UIID_VERSION] = "1.3.18"
        // The panel reads its guide setting from this JSON string stored under "initParams".
        mapLoadPannel[INTENT_KEY_PARAMS] = initParams

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/loadpannel",
            mapLoadPannel
        ) { response ->
            if (response !=null && response.code == 1000) {
                if (isReturnVC) {
                    mainThread {
                        listener?.onCall(response)
                    }
                }else{
                    val responsed = response.responsed

                    if (responsed != null && responsed is Map<*, *>) {
                        val data = (responsed as Map<String, Any>)["data"]
                        if (data is Intent) {
                            // Unlike the system page, this one is started from the current top
                            // activity.
                            topActivity.startActivity(data)
                            mainThread {
                                listener?.onCall(okResponse(ResponseData.okData("")))
                            }
                        } else {
                            mainThread {
                                listener?.onCall(errorParametersResponse("intent is not Intent"))
                            }
                        }
                    } else {
                        mainThread {
                            listener?.onCall(errorParametersResponse("responsed ==null && responsed is not  Map<*, *>"))
                        }
                    }
                }

            } else {
                mainThread {
                    listener?.onCall(errorParametersResponse(response?.errorMsg))
                }
            }
        }
    }

    /**
     * 获取Intent 初始化参数
     */
    private fun getInitParams(param: MutableMap<String, Any>?): String{
        val initParams: MutableMap<String, Any> = HashMap()
        // The raw "guideStatus" value of any type is converted by DataFormatUtil.parseBoolean; for
        // example, a parameter map {"guideStatus": true} yields a JSON object holding guideStatus
        // true, returned as its string form.
        val guideStatus = DataFormatUtil.parseBoolean(param?.get("guideStatus"))
        YRLog.logMessageD("getInitParams", "guideStatus =$guideStatus")
        initParams["guideStatus"] = guideStatus
        return JsonConvertUtil.convertToJson(initParams).toString()
    }
}
