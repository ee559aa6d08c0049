/*
 * Exposes the device helpers as a middle-service module. Asynchronous calls are routed by function
 * name to YRDorbevoSDKManger, while synchronous requests and listening always answer with the
 * no-function error. registerSelf records this class with YRMiddleServiceManager under the module
 * name.
 */
package com.dorbevo.home

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse

class YRDorbevoSDKService: YRMiddleService() {

    companion object {
        /**
         * Name under which registerSelf registers this service class.
         */
        private const val MODULE_NAME = "yrnooiesdk"
    }

    /**
     * 通用请求接口
     */
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*> {
        //不支持的方法名
        // This module offers no synchronous functions, so every call here returns the no-function
        // error.
        return YRMiddleService.errorNoFunctionResponse()
    }

    /**
     * 异步请求接口，需要异步返回数据时使用
     */
    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        // Dispatch reads the YRMiddleServiceFunctionName entry of the protocol map and matches it
        // exactly. A null map or any other name gets the no-function error through the listener
        // rather than an exception.
        if (protocol?.get("YRMiddleServiceFunctionName") == "sdstate") {
            YRDorbevoSDKManger.getDeviceFormatStatus(parameters,listener)
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "getcloudfilelist") {
            YRDorbevoSDKManger.getCloudFileList(parameters,listener)
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "setdetect") {
            YRDorbevoSDKManger.setMotionDetect(parameters,listener)
        }else {
            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }

    /**
     * 监听数据接口
     */
    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        //不支持该方法
        listener?.onCall(YRMiddleService.errorNoFunctionResponse())
    }

    /**
     * 注册这个模块
     */
    override fun registerSelf(application: Application?) {
        // Registers the class name, not an instance, together with a description string.
        YRMiddleServiceManager.registerServiceClass(
            MODULE_NAME,
            YRDorbevoSDKService::class.java.name,
            "Acme提供给其他模块获取设备接口服务")
    }

}
