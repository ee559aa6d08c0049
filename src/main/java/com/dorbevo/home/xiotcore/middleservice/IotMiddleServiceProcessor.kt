/*
 * Turns middle service parameters into calls on other registered services. openPage forwards a
 * device uuid to a page-opening route. setOnOff builds an attribute-set command and sends it
 * through sendMqttCommand. Each reply is logged and handed on unchanged to the caller's callback,
 * through logAndDeliver for pages and logCmdResponse for commands.
 */
package com.dorbevo.home.xiotcore.middleservice

import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.YRCXSDK

object IotMiddleServiceProcessor {
    
    private fun logAndDeliver(callback: (YRMiddleServiceResponse<Any>) -> Unit, response: YRMiddleServiceResponse<Any>) {
        YRLog.d("IotMiddleServiceProcessor", response.toString())
        callback.invoke(response)
    }

    private fun logCmdResponse(callback: (YRMiddleServiceResponse<Any>) -> Unit, response: YRMiddleServiceResponse<Any>) {
        XLogHelper.d(this::class.java.name, "-->> debug sendCmd response $response")
        callback.invoke(response)
    }

    fun openPage(params: Map<String, Any?>?, callback: (YRMiddleServiceResponse<Any>) -> Unit) {
        var response: YRMiddleServiceResponse<Any>
        val uuid = DataFormatUtil.parseParamAsString(params, "uuid")
        // An empty uuid fails at once with a parameters error, and no request is made.
        if (uuid.isEmpty()) {
            response = YRMiddleService.errorParametersResponse("uuid empty")
            callback.invoke(response)
            return
        }
        val protocolParams = mutableMapOf<String, Any?>()
        // The identifier is the region reported by YRCXSDK, and the uuid is sent as deviceId.
        protocolParams["identifier"] = YRCXSDK.getRegion()
        protocolParams["deviceId"] = uuid
        protocolParams["type"] = 1
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrplugkit/openpage",
            protocolParams,
            fun(it: YRMiddleServiceResponse<Any>) {
                logAndDeliver(callback, it)
            }
        )
    }

    fun setOnOff(lifecycleOwner: LifecycleOwner?, params: Map<String, Any?>?, callback: (YRMiddleServiceResponse<Any>) -> Unit) {
        val clientHandle = DataFormatUtil.parseParamAsString(params, "client_handle")
        val uuid = DataFormatUtil.parseParamAsString(params, "uuid")
        val modelId = DataFormatUtil.parseParamAsString(params, "model_id")
        // Any value other than true gives 0, so value=true yields params {OnOff: 1} and a missing
        // value yields {OnOff: 0}.
        val status = if (DataFormatUtil.parseParamAsBoolean(params, "value")) 1 else 0
        val map = LinkedHashMap<String, Int>()
        map["OnOff"] = status

        // The id is "android-" plus the current time to the second, so two commands sent within
        // the same second share an id.
        val body = mapOf(
            "id" to "android-${
                DateTimeUtil.getTimeString(
                    System.currentTimeMillis(),
                    "yyyyMMdd-HHmmss"
                )
            }",
            "params" to map
        )
        val cmdParams = mutableMapOf<String, Any?>()
        cmdParams["client_handle"] = clientHandle
        cmdParams["uuid"] = uuid
        cmdParams["model_id"] = modelId
        // If JSON conversion returns null, the command still goes out with an empty body string
        // rather than failing here.
        cmdParams["body"] = (JsonConvertUtil.convertToJson(body) ?: "")
        // The command is marked for retry and uses the atr/set cmd. The handle, uuid and model_id
        // are passed through as parsed, even when empty.
        cmdParams["is_retry"] = true
        cmdParams["cmd"] = "atr/set"
        sendMqttCommand(lifecycleOwner, cmdParams, callback)
    }

    /**
     * The call is public, so other command maps can reuse it. The lifecycleOwner, which may be
     * null here, is handed to the listening call together with the params.
     */
    fun sendMqttCommand(lifecycleOwner: LifecycleOwner?, params: Map<String, Any?>, callback: (YRMiddleServiceResponse<Any>) -> Unit) {
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_send_cmd", lifecycleOwner, params, fun(it: YRMiddleServiceResponse<Any>) {
            logCmdResponse(callback, it)
        })
    }
}
