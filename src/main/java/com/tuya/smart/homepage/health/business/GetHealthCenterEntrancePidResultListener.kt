/*
 * Turns the pid-lookup response into a HealthCenterResultListener call. A non-null "pid" string
 * gives onSuccess(true, pid). A null body or a missing pid gives onSuccess(false, "") rather than
 * an error, and failures pass on the code and message.
 */
package com.tuya.smart.homepage.health.business

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener

class GetHealthCenterEntrancePidResultListener(private val listener: HealthCenterResultListener?) : Business.ResultListener<JSONObject> {


    override fun onFailure(bizResponse: BusinessResponse?, bizResult: JSONObject?, apiName: String?) {
        listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: JSONObject?, apiName: String?) {
        val pid = bizResult?.getString("pid")
        // An empty pid string still counts as found, giving onSuccess(true, "").
        if (pid != null) {
            listener?.onSuccess(true, pid)
        } else {
            listener?.onSuccess(false, "")
        }
    }
}
