package com.obtafen.yrbridge

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import java.util.HashMap

object RNManger {
    // 上报设备时间信息
    fun reportDeviceTime(deviceId: String, deviceTime: Int, utcTime: Int) {
        YRLog.debug("openMessageRNWithParams", "--deviceId:$deviceId")
        val params = hashMapOf<String, Any>(
            "deviceId" to deviceId,
            "deviceTime" to deviceTime,
            "utcTime" to utcTime
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrmessagekit/handledetcnoti", params) { response ->
            logMessageRNError(response)
        }
    }

    private fun logResponse(it: YRMiddleServiceResponse<*>) {
        YRLog.error(TAG, it.toString())
    }

    private fun logMessageRNError(response: YRMiddleServiceResponse<*>?) {
        val msg = response?.errorMsg
        // A null response also yields a code other than 1000, so it is logged too.
        if (response?.code != 1000) {
            YRLog.error("openMessageRNWithParams","$msg")
        }
    }

    fun cleanAllPanels() {
        // The response is logged at error level whatever its code.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/cleanallpannel",
            emptyMap()
        ) { logResponse(it) }
    }

    fun openPanel(hashMap: HashMap<String, Any?>,appVersion: String, panelKey: String, listener: YRMiddleServiceListener?) {
        // The cast is unchecked and erased at runtime, so entries with null values pass through;
        // getPanelMap also mutates the caller's map, so the log line below shows it with the panel
        // fields merged in.
        PanelInfoHelper.getPanelMap(hashMap as HashMap<String, Any>,panelKey,appVersion){ result, panelMap ->
            YRLog.debug(TAG,"--> openPanel $hashMap")
            if (result) {
                YRMiddleServiceManager.requestAsync("yrcx://yrnative/openpage", panelMap) { response ->
                        listener?.onCall(response)
                    }
            }else{
                listener?.onCall(YRMiddleService.errorParametersResponse("get panel info fail"))
            }
        }
    }

}
