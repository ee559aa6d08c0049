/*
 * Exposes a middle service registered as "yrrnbridge" that lets other components push events
 * toward the React Native side. Both request and requestAsync go through dealMiddleEvent, which
 * handles only the "postevent" function name by handing the parameters to
 * YRRNBridgeManager.sendBroadcast. Every other function name, and every listening call, gets an
 * error response.
 */
package com.braderix.yrrnbridge

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread

class YRRNBridge: YRMiddleService() {
    override fun registerSelf(application: Application?) {
        // The name "yrrnbridge" is the key under which middle-service protocols are routed to this
        // class.
        YRMiddleServiceManager.registerServiceClass("yrrnbridge", YRRNBridge::class.java.name, "RN桥接原生服务组件")
    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<MutableMap<String, Any>> {
        // The synchronous path runs dealMiddleEvent on the caller's thread.
        return dealMiddleEvent(protocol,parameters)
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Listening is not supported, so the listener gets the error response right away; a null
        // listener means nothing happens.
        listener?.onCall(errorNoFunctionResponse())
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both the dispatch and the listener callback run on the main thread.
        mainThread {
            listener?.onCall(dealMiddleEvent(protocol,parameters))
        }
    }

    /**
     * 桥接原生服务事件处理
     */
    private fun dealMiddleEvent(
        protocol:MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?): YRMiddleServiceResponse<MutableMap<String, Any>>{
        // A null protocol or a missing key gives a null name, which falls to the error branch.
        val functionName = protocol?.get("YRMiddleServiceFunctionName")
        val response= when(functionName){
            "postevent" -> {
                // The parameters may be null; they are rebroadcast in-process and reach JS through
                // YRRNBridgeManager.onReceive.
                YRRNBridgeManager.Companion.sendBroadcast(parameters)
                val responseMap = hashMapOf<String, Any>()
                YRLog.a.a(TAG,"protocol = $protocol,parameters = $parameters,Response=${okResponse(responseMap)}")
               // A success carries an empty map, so callers learn only that the event was
               // accepted.
               okResponse(responseMap)
            }
            else -> {
                YRLog.a.a(TAG,"protocol = $protocol,parameters = $parameters,Response=${errorNoFunctionResponse()}")
                // Any unknown name, for example "foo", gets the no-function error.
                errorNoFunctionResponse()
            }
        }
        return response
    }
}
