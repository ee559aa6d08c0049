/*
 * Exposes the IoT core module as a middle service. Each entry point matches the function name in
 * the protocol map against fixed names and forwards the call to IotCoreProcessor or
 * IotCoreConfigureManager. listening serves lifecycle-bound calls and answers through the
 * listener, request answers synchronously, and requestAsync handles resource release. Several
 * results are serialized with JsonConvertUtil before okResponse wraps them; bad input gets
 * errorParametersResponse and unknown names get errorNoFunctionResponse. registerSelf makes the
 * class known to the service manager.
 */
package com.mivizo.lib.yriotcore

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.lib.yriotcore.base.IotCoreConfigureManager
import com.mivizo.lib.yriotcore.middleservice.YRIotCoreMiddleServiceUtil
import com.mivizo.lib.yriotcore.processor.IotCoreProcessor

class YRIotCore : YRMiddleService() {
    /**
     * Branches are tested in order and the first matching name wins; with a null listener the
     * answer is dropped.
     */
    override fun listening(
        protocol: Map<String, String>?, lifeCycle: Any?, parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "refresh_mqtt_end_point", protocol
            )
        ) {
            // 实现刷新 MQTT 端点数据
            if (lifeCycle == null || lifeCycle !is LifecycleOwner) {
                // lifeCycle must be a LifecycleOwner; null or any other type is answered as a
                // parameter error with an empty message, and nothing is started.
                listener?.onCall(errorParametersResponse(""))
                return
            }
            // The refresh result is wrapped as it is, without JSON conversion.
            IotCoreProcessor.launchRefreshMqttEndPoint(lifeCycle) { result ->
                listener?.onCall(
                    okResponse(result)
                )
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "mqtt_send_cmd",
                protocol
            )
        ) {
            // 发送 MQTT 命令
            val clientHandle = YRIotCoreMiddleServiceUtil.parseClientHandle(parameters)

            // Sending also needs a non-empty client handle parsed from parameters; null parameters
            // are passed on as an empty map, and the result is sent back as JSON.
            if (lifeCycle == null || lifeCycle !is LifecycleOwner || clientHandle.isEmpty()) {
                listener?.onCall(errorParametersResponse(""))
                return
            }

            // 调用 IotCoreProcessor 发送命令
            IotCoreProcessor.sendCmd(
                lifeCycle, parameters ?: emptyMap()
            ) { result ->
                listener?.onCall(
                    okResponse(
                        JsonConvertUtil.convertToJson(
                            result
                        )
                    )
                )
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "create_register_code",
                protocol
            )
        ) {
            // 请求设备注册凭证
            if (lifeCycle == null || lifeCycle !is LifecycleOwner) {
                listener?.onCall(errorParametersResponse(""))
                return
            }
            // Unlike send and query, the register-code result is not converted to JSON.
            IotCoreProcessor.createDeviceRegisterCode(lifeCycle) { result ->
                listener?.onCall(okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "querydevice",
                protocol
            )
        ) {
            // 请求设备信息
            if (lifeCycle == null || lifeCycle !is LifecycleOwner) {
                listener?.onCall(errorParametersResponse(""))
                return
            }
            // querydevice checks only the lifecycle, not a client handle.
            IotCoreProcessor.queryDevice(
                lifeCycle, parameters ?: emptyMap()
            ) { result ->
                listener?.onCall(
                    okResponse(
                        JsonConvertUtil.convertToJson(
                            result
                        )
                    )
                )
            }
        } else {
            listener?.onCall(errorNoFunctionResponse())
        }
    }


    override fun request(
        protocol: Map<String, String>?, parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "init",
                protocol
            )
        ) {
            // init does no setup here and only acknowledges with true.
            return okResponse(true)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "query_mqtt_end_point_configure",
                protocol
            )
        ) {
            // The parsed uid feeds createMqttConfigure, whose result is returned as JSON.
            val uniId = YRIotCoreMiddleServiceUtil.parseUid(parameters)
            // 配置 MQTT 端点
            return okResponse(JsonConvertUtil.convertToJson(IotCoreProcessor.createMqttConfigure(uniId)))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "obtain_iot_domain",
                protocol
            )
        ) {
            // 获取对应 IoT 域配置
            val devMode = YRIotCoreMiddleServiceUtil.parseDevMode(parameters)
            val region = YRIotCoreMiddleServiceUtil.parseRegion(parameters)
            // The domain is chosen by dev mode and region and returned without conversion.
            return okResponse(
                IotCoreConfigureManager.obtainIotDomain(
                    devMode, region
                )
            )
        }
        return errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: Map<String, String>?, parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // release_res is the only async-request function and, unlike the listening calls, needs no
        // lifecycle owner.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "release_res",
                protocol
            )
        ) {

            // 资源清理操作
            IotCoreProcessor.releaseResource(
                parameters ?: emptyMap()
            ) { result ->
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(result)))
            }
        } else {
            listener?.onCall(
                errorNoFunctionResponse()
            )
        }
    }

    override fun registerSelf(application: Application?) {
        // Registers this class name under the key "yriotcore"; the application argument is not
        // used.
        YRMiddleServiceManager.registerServiceClass(
            "yriotcore",
            YRIotCore::class.java.name,
            "IotCore Module"
        )
    }
}
