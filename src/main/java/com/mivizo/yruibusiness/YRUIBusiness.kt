/*
 * Routes middle-service calls for page navigation. Both request and requestAsync pass the protocol
 * and parameters to dealMiddleEvent, which picks a branch from the YRMiddleServiceFunctionName
 * entry. That branch either finishes the top activity itself or delegates to YRUIBussinessManger.
 * registerSelf records this class name under the yruibusiness key with YRMiddleServiceManager.
 */
package com.mivizo.yruibusiness

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.dylanc.longan.activityList
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import kotlin.system.exitProcess

class YRUIBusiness : YRMiddleService() {
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yruibusiness", YRUIBusiness::class.java.name, "页面服务组件"
        ) // 注册UI的服务
    }


    /**
     * 用来处理中间件传过来的消息事件
     */
    override fun request(
        protocol: Map<String?, String?>?, parameters: Map<String?, Any?>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }



    /**
     * 用来处理中间件传过来的消息事件，结果在主线程回调
     */
    override fun requestAsync(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // dealMiddleEvent runs on whatever thread called requestAsync; only the delivery to onCall
        // is switched to the main thread.
        val response = dealMiddleEvent(protocol, parameters)
        mainThread {
            listener?.onCall(response)
        }
    }

    /**
     * Listening is not supported here: the call returns without touching the listener.
     */
    override fun listening(
        protocol: Map<String?, String?>?,
        lifeCycle: Any?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
    }


    /**
     * Names are matched exactly and case-sensitively against pop, push, rootview and poptoview; a
     * null protocol or any other name falls through to errorNoFunctionResponse.
     */
    private fun dealMiddleEvent(protocol: Map<String?, String?>?, parameters: Map<String?, Any?>?): YRMiddleServiceResponse<*> {
        // 关闭页面
        if ("pop" == protocol?.get("YRMiddleServiceFunctionName")) {
            // With no tracked activities there is nothing to pop, so the process exits instead of
            // returning a response.
            if (activityList.isNotEmpty()){
                topActivity.finish()
                return okResponse(hashMapOf<String, Any>("result" to true))
            } else {
                exitProcess(0)
            }
        }
        // 跳转页面
        if ("push" == protocol?.get("YRMiddleServiceFunctionName")) {
         return YRUIBussinessManger.pushView(parameters)
        }
        // 根目录
        if ("rootview" == protocol?.get("YRMiddleServiceFunctionName")) {
            return okResponse(YRUIBussinessManger.rootView())
        }
        // 关闭到某页面
        if ("poptoview" == protocol?.get("YRMiddleServiceFunctionName")) {
            return okResponse(YRUIBussinessManger.popToView(parameters))
        }

        return errorNoFunctionResponse()
    }

}
