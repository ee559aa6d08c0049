/*
 * Wraps a listener so that each pid reported as a success is saved under "health_center_view_pid"
 * before being passed on.
 */
package com.tuya.smart.homepage.health.model

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener

class GetHealthCenterEntrancePidResultListener(private val listener: HealthCenterResultListener) : HealthCenterResultListener {


    override fun onSuccess(entrance: Boolean, pId: String) {
        PreferencesUtil.set("health_center_view_pid", pId)
        // Always passes true: onSuccess(false, "") stores "" and forwards (true, ""), and that
        // stored "" makes the model's cached path fetch the pid again.
        listener.onSuccess(true, pId)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        listener.onError(errorCode, errorMessage)
    }
}
