/*
 * Routes middle-service calls by the "YRMiddleServiceFunctionName" entry of the protocol map. A
 * synchronous "postevent" is forwarded to the rnbridge service. An asynchronous "getpage" or
 * "openpage" goes through loadpannel, which asks the panel-kit service to load a bundled
 * config-net panel. With isReturnVC true the panel-kit response is handed back as is. With false
 * the response must carry an Intent, which is started from the top activity. In this class every
 * listener callback is posted through mainThread.
 */
package com.braderix.yrconfignet

import android.app.Application
import android.content.Intent
import androidx.annotation.Keep
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity

@Keep
class YRConfigNet : YRMiddleService() {
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid"
    val INTENT_KEY_PARAMS = "initParams"
    val INTENT_KEY_UIID_VERSION = "version"

    /**
     * 加载配网面板
     */
    fun loadpannel(isReturnVC: Boolean, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val map: MutableMap<String, Any> = HashMap()
        map[INTENT_KEY_UIID_VERSION] = "1.0.17"
        map[INTENT_KEY_URL] = "assets://YRConfigNet_v1.0.17.zip"
        map[INTENT_KEY_UIID] = "YRConfigNet"
        // The caller's parameters travel as one JSON string under "initParams" rather than as
        // separate map entries.
        map[INTENT_KEY_PARAMS] = JsonConvertUtil.convertToJson(parameters).toString()
        map["isReturnVC"] = isReturnVC
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/loadpannel",
            map
        ) { response ->
            if (response != null && response.code == 1000) {
                // getpage passes the panel-kit response straight through, leaving the caller to
                // use whatever it returned.
                if (isReturnVC) {
                    mainThread {
                        listener?.onCall(response)
                    }
                } else {
                    if (response.responsed == null || response.responsed !is Map<*, *>) {
                        // 参数错误
                        mainThread {
                            listener?.onCall(errorParametersResponse("responsed==null && responsed is not Map<*, *>"))
                        }
                        // Leaves only the callback lambda, not loadpannel itself, so no further
                        // step runs for this response.
                        return@requestAsync
                    }
                    // Unchecked cast: the map's keys and values are assumed, not checked, to be
                    // String and Any.
                    val responsePerform = response.responsed as Map<String, Any>
                    val intent = responsePerform["data"]
                    if (intent is Intent) {
                        topActivity.startActivity(intent)
                        // The listener is told of success only after startActivity has been
                        // called, with an empty payload.
                        mainThread {
                            listener?.onCall(okResponse(""))
                        }
                    } else {
                        // 参数错误
                        mainThread {
                            listener?.onCall(errorParametersResponse("intent is not Intent"))
                        }
                    }

                }
            } else {
                // 参数错误
                mainThread {
                    listener?.onCall(errorParametersResponse(response?.errorMsg))
                }
            }
        }
    }

    /**
     * Registers this class's full name under the name "yrconfignet" with the service manager.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrconfignet",
            YRConfigNet::class.java.name,
            "RNConfigNet工程"
        )
    }

    /**
     * 提供数据功能
     */
    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        YRLog.a.a(
            TAG,
            "request url=" + protocol?.get("YRMiddleServiceProtocolURLName")
                .toString() + " parameters=" + parameters
        )
        // The constant is on the left, so a null protocol or a missing key compares false and ends
        // in the no-function response instead of throwing.
        if ("postevent" == protocol?.get("YRMiddleServiceFunctionName")) {
            return YRMiddleServiceManager.request(
                "yrcx://yrrnbridge/postevent",
                parameters
            )
        } else {
            // 功能未找到
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.a.a(
            TAG,
            "requestAsync url=" + protocol?.get("YRMiddleServiceProtocolURLName")
                .toString() + " parameters=" + parameters
        )
        // Both function names share loadpannel and differ only in isReturnVC: true for getpage,
        // false for openpage.
        if ("getpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(true, parameters, listener)
        } else if ("openpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(false, parameters, listener)
        } else {
            // 功能未找到
            mainThread {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Listening is not supported, so every subscription is answered at once with the
        // no-function error.
        mainThread {
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun configurationInitialization() {
        super.configurationInitialization()
    }
}
