/*
 * Wraps message-kit and business routes of YRMiddleServiceManager behind plain functions. The
 * message-status update is sent asynchronously and only logged, while the guide flag is read and
 * written synchronously.
 */
package com.obtafen.yrbridge

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog

/**
 *
 * @description 对YRMiddleServiceManager的二次封装
 */
object YRMiddleRequestManger {

    private val TAG = this.javaClass.simpleName


    fun reset() {
    }


    fun release() {
    }

    /**
     * 更新消息状态
     */
    fun requestMessageStatus(msgId: String) {
        val param: MutableMap<String, Any> = mutableMapOf()
        param["path"] = "msg/status"
        param["version"] = "v2"
        // The message id is sent under "id" with a fixed type of 2, inside a v2 "msg/status"
        // request.
        param["requestParam"] = mapOf("id" to msgId, "type" to 2)

        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", param) {
            // The callback only logs the response, so callers get no result back.
            onMessageStatusChanged(it)
        }
    }


    /**
     * 获取引导是否显示过
     */
    fun isGuideShown(): Boolean {
        var result = false
        val response = YRMiddleServiceManager.request(
            "yrcx://yrmessagekit/guidestatus",
            mapOf()
        )
        // A null response or a non-Boolean payload leaves the default false in place.
        if (response != null && response.responsed is Boolean) {
            result = response.responsed as Boolean
        }
        return result
    }

    /**
     * 设置引导已显示过
     */
    fun setGuideShown() {
        val param = HashMap<String, Any?>()
        // Only ever writes true, so the guide flag is never set back to false from here.
        param["guideStatus"] = true
        YRMiddleServiceManager.request(
            "yrcx://yrmessagekit/setguidestatus",
            param
        )
    }

    private fun onMessageStatusChanged(response: YRMiddleServiceResponse<*>?) {
        YRLog.d("changeDeviceMsgStatus", "result==${response}")
    }
}
