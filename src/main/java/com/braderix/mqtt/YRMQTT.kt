/*
 * Exposes MQTT operations through the middle-service interface. It reads the function name from
 * the protocol map and forwards the parameters and listener to YRMQTTManager. One-shot calls
 * (connect, disconnect, publish) go through requestAsync. Subscribe and unsubscribe go through
 * listening, which also needs a lifeCycle receiver. The synchronous request path offers no
 * functions, and registerSelf sets up the app's foreground/background helper before registering
 * the class.
 */
package com.braderix.mqtt

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.braderix.mqtt.manager.YRMQTTManager
import org.eclipse.paho.client.mqttv3.util.AppFrontBackHelper

/**
 * 实现 YRMiddleService 的 MQTT 服务
 */
class YRMQTT : YRMiddleService() {


    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<out Any> {

        // Every synchronous call gets the no-function error, whatever its protocol, so callers
        // must use requestAsync or listening.
        return errorNoFunctionResponse()
    }


    /**
     * 异步请求
     * @param protocol 服务协议，YRMiddleServiceProtocolURLName 服务协议地址、YRMiddleServiceFunctionName 功能名称
     * @param parameters 请求参数
     * @param listener  请求结果回调
     */
    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Without a listener there is nowhere to deliver a result, so the call returns without
        // logging or doing anything.
        if (listener == null) return
        YRLog.log(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameterKeys=${parameters?.keys}")
        // Matching is exact and case-sensitive on YRMiddleServiceFunctionName, and a null protocol
        // map falls through to the error branch.
        if ("connect" == protocol?.get("YRMiddleServiceFunctionName")) {
            YRMQTTManager.connect(parameters, listener)
        } else if ("disconnect" == protocol?.get("YRMiddleServiceFunctionName")) {
            YRMQTTManager.disconnect(parameters, listener)
        } else if ("publish" == protocol?.get("YRMiddleServiceFunctionName")) {
            YRMQTTManager.publish(parameters, listener)
        } else {
            // Unknown or missing function names are reported through the listener on the main
            // thread.
            mainThread {
                listener.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     * 事件监听 主要对应的是 MQTT 对应的订阅
     *
     * @param protocol 服务协议，YRMiddleServiceProtocolURLName 服务协议地址、YRMiddleServiceFunctionName 功能名称
     * @param lifeCycle 接收者，订阅生命周期 必传
     * @param parameters 请求参数
     * @param listener 监听者 也是接收者
     */
    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        if (listener == null) return
        YRLog.log(TAG, "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=${lifeCycle} parameters=${parameters}")

        // Subscriptions are tied to a receiver, so a missing lifeCycle is rejected before any
        // function name is checked.
        if (lifeCycle == null) {
            // Unlike the error path in requestAsync, this error is delivered on the calling
            // thread.
            listener.onCall(errorParametersResponse("lifeCycle参数丢失"))
            return
        }

        // Matching goes through YRMiddleServiceUtil rather than plain string equality, and
        // "subscribe/add" is tried before "subscribe/remove".
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("subscribe/add", protocol)) {
            YRMQTTManager.subscribe(parameters, lifeCycle, listener)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("subscribe/remove", protocol)) {
            YRMQTTManager.unsubscribe(parameters, lifeCycle, listener)
        } else {
            listener.onCall(errorNoFunctionResponse())
        }

    }


    /**
     * 初始化方法
     */
    override fun configurationInitialization(){
        super.configurationInitialization()
    }


    /**
     * 必须实现的注册方法
     * @param application 使用该库工程的 Application
     */
    override fun registerSelf(application: Application?) {
        //注册前后台生命周期监听
        initMidlleSerivce(application)
        // Registers this class by its fully qualified name under the key "yrmqtt", after the
        // lifecycle helper is set up.
        YRMiddleServiceManager.registerServiceClass("yrmqtt",YRMQTT::class.java.name,"MQTT服务")
    }



    private fun initMidlleSerivce(application: Application?){
        // The application reference is passed through as is, even when null.
        AppFrontBackHelper.registerLifeCycle(application)
    }

}
