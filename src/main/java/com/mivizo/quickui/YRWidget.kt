/*
 * Provides a UI middle service that registers itself under a service key and answers requests by
 * looking at the function name in the protocol map. Synchronous and asynchronous requests share
 * one dispatcher. Only "setfontstyle" is handled, by configuring the font view pump from a path
 * parameter; any other name gets a no-function error response.
 */
package com.mivizo.quickui

import android.app.Application

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.quickui.awesomefont.FontViewPumpHelper
import com.dylanc.longan.mainThread

import java.util.HashMap

class YRWidget : YRMiddleService() {

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrwidget", this.javaClass.name, "UI服务组件")
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // The work runs on the calling thread, and only the listener callback is posted to the
        // main thread.
        val response = dealMiddleEvent(protocol, parameters)
        mainThread {
            listener?.onCall(response)
        }
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {

        var response = dealMiddleEvent(protocol, parameters)

        return response
    }

    private fun dealMiddleEvent(
        protocol: Map<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {

        val map: MutableMap<String, Any> = HashMap()

        // If the protocol is null or has no such key, this is null and the call falls to the error
        // branch.
        val functionName = protocol?.get("YRMiddleServiceFunctionName")

        if ("setfontstyle" == functionName) {
            //设置项目字体样式文件路径
            val fontAssetsPath = parameters?.get("fontAssetsPath")?.toString()
            if (fontAssetsPath != null) {
                FontViewPumpHelper.configViewPump(fontAssetsPath)
            }
            // A missing or null path still returns an ok response, with result set to false.
            map["result"] = fontAssetsPath != null
            return okResponse(map)
        } else {
            //功能未实现
            return errorNoFunctionResponse()
        }
    }

}
