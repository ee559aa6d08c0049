/*
 * Turns the entrance-check response into a HealthCenterResultListener call. A failure passes on
 * the error code and message. A success reports the boolean "show" field with an empty pid.
 */
package com.tuya.smart.homepage.health.business

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener

class CheckHealthCenterEntranceResultListener(private val listener: HealthCenterResultListener?) : Business.ResultListener<JSONObject> {


    override fun onFailure(bizResponse: BusinessResponse?, bizResult: JSONObject?, apiName: String?) {
        listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: JSONObject?, apiName: String?) {
        // If the body or its "show" field is null, neither callback is called.
        bizResult?.getBoolean("show")?.let {
            listener?.onSuccess(it, "")
        }
    }
}
