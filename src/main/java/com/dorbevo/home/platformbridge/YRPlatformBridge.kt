/*
 * Registers a middle service under the key "yrplatformbridge" and maps protocol function names
 * onto YRPlatformBridgeHelper calls. Synchronous requests open the add-device or home page, or
 * return time info as JSON. The single asynchronous request opens the album picker and reports its
 * outcome through the listener. Unknown function names yield the no-function error response, and
 * the listening channel does nothing.
 */
package com.dorbevo.home.platformbridge

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.topActivity

class YRPlatformBridge : YRMiddleService() {
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrplatformbridge",
            YRPlatformBridge::class.java.name,
            "平台桥接服务"
        )
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("config_net", protocol)) {
            YRPlatformBridgeHelper.openAddDevicePage(parameters)
            // The ok response is returned as soon as the helper call returns, with no payload.
            return okResponse(null)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_home_page",
                protocol
            )
        ) {
            YRPlatformBridgeHelper.openHomePage()
            return okResponse(null)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "query_time_info",
                protocol
            )
        ) {
            val result = YRPlatformBridgeHelper.getTimeInfo()
            // The helper's map is serialized to a JSON string, so callers get the time_zone, time
            // and utc_time keys as text rather than as a map.
            return okResponse(JsonConvertUtil.convertToJson(result))
        } else {
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_select_album",
                protocol
            )
        ) {
            // The picker opens on the current top activity, and the listener is only called later,
            // once the picker reports a result or a cancel.
            YRPlatformBridgeHelper.openPictureSelector(
                topActivity
            ) { state, data ->
                val result: MutableMap<String, Any?> = LinkedHashMap()
                // LinkedHashMap keeps state ahead of data. State is "success" or "cancel", and
                // data is a JSON array of paths or null.
                result["state"] = state
                result["data"] = data
                listener?.onCall(okResponse(result))
            }
        } else {
            // A null listener drops this error without notice, just as it drops picker results.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // 监听服务不适用本服务
    }
}
