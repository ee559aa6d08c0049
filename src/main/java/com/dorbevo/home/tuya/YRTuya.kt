/*
 * Exposes Tuya helper operations on the YR middle-service bus under the key "yrtuya". request
 * always returns the no-function error. requestAsync matches the function name in protocol against
 * seven names and hands the parameters to YRTuyaSdkHelper. Each helper result is converted to JSON
 * and sent to the listener as an ok response. Unknown names get the no-function error through the
 * listener, and listening does nothing.
 */
package com.dorbevo.home.tuya

import android.app.Application

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.JsonConvertUtil

class YRTuya : YRMiddleService() {

    override fun registerSelf(application: Application?) {
        // Registers this class by name under "yrtuya" with a display label; the application
        // argument is not used.
        YRMiddleServiceManager.registerServiceClass("yrtuya", YRTuya::class.java.name, "涂鸦服务")
    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {
        return YRMiddleService.errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Names are checked top to bottom and the first match wins; null parameters become an
        // empty map, so the helpers never receive null.
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("start_ble_device_scan", protocol) -> {
                // The listener runs from the helper's callback, so the response comes when the
                // helper reports back, not when this method returns.
                YRTuyaSdkHelper.startBleDeviceScan(parameters ?: mapOf()) { result ->
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(result)))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("stop_ble_device_scan", protocol) -> {
                // Stopping is answered at once with an ok response and no data, without waiting
                // for any result from the helper.
                YRTuyaSdkHelper.stopBleDeviceScan()
                listener?.onCall(YRMiddleService.okResponse(null))
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("start_tuya_activator", protocol) -> {
                YRTuyaSdkHelper.startActivator(parameters ?: mapOf()) {
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("stop_tuya_activator", protocol) -> {
                YRTuyaSdkHelper.stopActivator(parameters ?: mapOf()) {
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }

            // This query takes no parameters; the current home id comes back only through the
            // callback.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("query_current_home_id", protocol) -> {
                YRTuyaSdkHelper.queryCurrentHomeId {
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("update_device_name", protocol) -> {
                YRTuyaSdkHelper.updateDeviceName(parameters ?: mapOf()) {
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_tuya_device_panel", protocol) -> {
                YRTuyaSdkHelper.openTuyaDevicePanel(parameters ?: mapOf()) {
                    listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }

            else -> listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }

    /**
     * Subscriptions are accepted and ignored, so listeners registered here are never called.
     */
    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
    }
}

/**
 * These strings repeat the literals matched in requestAsync, so renaming one without the other
 * makes that function unreachable through the constant.
 */
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_TUYA_DEVICE_PANEL = "open_tuya_device_panel"
const val YRTUYA_MIDDLE_SERVICE_TUYA_UPDATE_DEVICE_NAME = "update_device_name"
const val YRTUYA_MIDDLE_SERVICE_QUERY_TUYA_CURRENT_HOME_ID =
    "query_current_home_id"
const val YRTUYA_MIDDLE_SERVICE_START_TUYA_ACTIVATOR = "start_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_STOP_TUYA_ACTIVATOR = "stop_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_START_BLE_DEVICE_SCAN = "start_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_STOP_BLE_DEVICE_SCAN = "stop_ble_device_scan"
