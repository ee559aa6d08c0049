/*
 * Runs as the middle-service component registered under "yrskills" and answers three kinds of
 * calls. Synchronous requests classify a link by its path into a skill type. Listening calls for
 * add or remove progress are forwarded to the panel kit's matching URIs. Asynchronous loadpannel
 * and openpage calls build a panel-kit load request with a fixed asset bundle, uiid, version and
 * JSON init parameters; handleLoadpannelResponse then either passes the response back or starts
 * the returned Intent. Each asynchronous reply to the listener is posted through mainThread.
 */
package com.mivizo.yrlink

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.application
import com.dylanc.longan.mainThread

class YRSkills : YRMiddleService() {

    /**
     * These keys name the entries of the request map that loadpannel sends to the panel kit.
     */
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid"
    val INTENT_KEY_UIID_VERSION = "version"
    val INTENT_KEY_PARAMS = "initParams"
    val SKILL_TYPE_ALEXA = 2
    val SKILL_TYPE_GOOGLE = 3


    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrskills",
            YRSkills::class.java.name, "RN YRSkills服务组件"
        );
    }

    private fun dealMiddleEvent(
        protocol: Map<String, String>?, parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // The protocol map's YRMiddleServiceFunctionName selects the function; only getlinkurltype
        // is served here, and any other name gets the no-function error.
        if ("getlinkurltype" == protocol?.get("YRMiddleServiceFunctionName")) {
            val linkUrl = DataFormatUtil.parseString(parameters?.get("linkUrl"))
            // "/dorbevo/" is checked first, so a link containing both paths maps to 2; a null link
            // or one with neither path gets a parameter error.
            if (linkUrl?.contains("/dorbevo/") == true) {
                return okResponse(SKILL_TYPE_ALEXA)
            } else if (linkUrl?.contains("/google/") == true) {
                return okResponse(SKILL_TYPE_GOOGLE)
            }
            return errorParametersResponse("linkUrl error")
        }
        return errorNoFunctionResponse()
    }

    override fun request(
        protocol: Map<String, String>?, parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both the function and sub-function names must match: add with progress goes to
        // yrpannelkit add/progress, while add with any other sub-function falls through to the
        // error branch.
        if ("add" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol.get("YRMiddleServiceSubFunctionName")
        ) {
            YRMiddleServiceManager.listening(
                "yrcx://yrpannelkit/add/progress",
                lifeCycle,
                parameters,
                listener
            )
        } else if ("remove" == protocol?.get("YRMiddleServiceFunctionName")
            && "progress" == protocol.get("YRMiddleServiceSubFunctionName")
        ) {
            YRMiddleServiceManager.listening(
                "yrcx://yrpannelkit/remove/progress",
                lifeCycle,
                parameters,
                listener
            )
        } else {
            // Unlike the asynchronous paths, this error is delivered directly on the calling
            // thread, not through mainThread.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    fun loadpannel(
        isReturnVC: Boolean, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?
    ) {
        val type = DataFormatUtil.parseInt(parameters?.get("type"))

        val linkUrl = DataFormatUtil.parseString(parameters?.get("linkUrl"))
        val para = HashMap<String, Any>()
        para.put(INTENT_KEY_URL, "assets://YRSkills.zip")
        para.put(INTENT_KEY_UIID, "YRSkills")
        para.put(INTENT_KEY_UIID_VERSION, "1.2.1")
        // The page receives type and linkUrl serialized together as one JSON string rather than as
        // separate entries.
        para.put(INTENT_KEY_PARAMS, getInitParams(type, linkUrl))
        para.put("isReturnVC", isReturnVC)
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel", para) {
            handleLoadpannelResponse(isReturnVC, listener, it)
        }
    }

    /**
     * 获取初始化参数
     * @param type 技能类型
     * @param linkUrl 链接地址
     */
    private fun getInitParams(type: Int, linkUrl: String?): String {
        val map = mutableMapOf<String, Any?>()
        map["type"] = type
        map["linkUrl"] = linkUrl
        return JsonConvertUtil.convertToJson(map).toString()
    }

    /**
     * 处理loadpannel返回
     * @param isReturnVC 是否返回vc view
     * @param listener YRMiddleServiceListener
     * @param response YRMiddleServiceResponse
     */
    private fun handleLoadpannelResponse(
        isReturnVC: Boolean,
        listener: YRMiddleServiceListener?,
        response: YRMiddleServiceResponse<*>?
    ) {
        // A null response or any code other than 1000 is reported as a parameter error carrying
        // its errorMsg.
        if (!(response?.code == 1000)) {
            //加载失败
            mainThread {
                listener?.onCall(errorParametersResponse(response?.errorMsg))
            }
            return
        }

        //加载成功
        if (isReturnVC) {
            // 需要返回vc view
            mainThread {
                // With isReturnVC the panel kit's whole response is passed on unchanged.
                listener?.onCall(response)
            }
            return
        }

        //不需要返回vc view
        val responsed = response?.responsed
        // Without a view, responsed must be a map whose data entry is an Intent; each other shape
        // gets its own error.
        if (responsed is Map<*, *>) {
            val data = responsed["data"]

            if (data is Intent) {
                // The Intent is started from the application context on the callback's thread, and
                // only then is success posted to the main thread.
                application.startActivity(data)
                mainThread {
                    listener?.onCall(okResponse(""))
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

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        if ("loadpannel" == protocol?.get("YRMiddleServiceFunctionName")) {
            // loadpannel and openpage share one path and differ only in isReturnVC; AuthActivity
            // uses openpage, which starts the returned Intent instead of returning a view.
            loadpannel(true, parameters, listener)
        } else if ("openpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(false, parameters, listener)
        } else {
            // Other names, including getlinkurltype, are answered through dealMiddleEvent, giving
            // the same result as the synchronous request but delivered on the main thread.
            val request = dealMiddleEvent(protocol, parameters)
            mainThread {
                listener?.onCall(request)
            }
        }
    }
}
