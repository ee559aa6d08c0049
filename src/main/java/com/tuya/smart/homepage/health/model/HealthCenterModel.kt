/*
 * Decides whether the entrance shows, using a saved preference flag and the in-memory
 * isLocalHasShow flag as a cache. Only when both flags are true does it read the saved pid,
 * returning it directly or fetching a new one if it is empty. Otherwise it asks the business
 * layer; a positive answer sets both flags and fetches the pid, and a negative one reports (false,
 * ""). Product-info requests are handed straight to the business layer.
 */
package com.tuya.smart.homepage.health.model

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.health.business.HealthCenterBusiness
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener
import com.tuya.smart.homepage.health.center.api.business.IHealthCenterModel

/**
 * 第三方健康中心model
 */
class HealthCenterModel : IHealthCenterModel {

    private var mHealthCenterBusiness: HealthCenterBusiness? = HealthCenterBusiness()
    /**
     * Starts false in each new model, so the first check of every instance goes to the network
     * even when the preference is already true.
     */
    var isLocalHasShow = false

    companion object {

        private val TAG = HealthCenterModel::class.java.simpleName
        private const val TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW = "has_show_health_center_view"
        /**
         * The same literal key is written by GetHealthCenterEntrancePidResultListener in this
         * package.
         */
        private const val TAG_UID_HEALTH_CENTER_ENTRANCE_PID = "health_center_view_pid"
    }

    override fun checkHealthCenterEntrance(listener: HealthCenterResultListener) {
        L.d(TAG, "checkHealthCenterEntrance:" + isLocalHasShow)
        var hasShown = false
        var localPid: String? = null
        hasShown = PreferencesUtil.getBoolean(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW)
        L.d(TAG, "provider with key:$TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW, hasShown -> $hasShown")
        // Example: preference true but a fresh model (isLocalHasShow false) skips the cache and
        // calls checkHealthCenterEntrance on the business layer.
        if (hasShown && isLocalHasShow) {
            localPid = PreferencesUtil.getString(TAG_UID_HEALTH_CENTER_ENTRANCE_PID)
            L.d(TAG, "provider with key:$TAG_UID_HEALTH_CENTER_ENTRANCE_PID, localPid -> $localPid")
            // A null or empty saved pid leads to a network lookup, which saves the pid it gets.
            if (localPid != null && localPid != "") {
                listener.onSuccess(true, localPid)
            } else {
                getHealthCenterEntrancePid(listener)
            }
        } else {
            mHealthCenterBusiness?.checkHealthCenterEntrance(object : HealthCenterResultListener {

                override fun onSuccess(entrance: Boolean, pId: String) {
                    if (entrance) {
                        isLocalHasShow = entrance
                        // The preference is only written here, and only with true; a negative
                        // answer leaves both flags as they were.
                        PreferencesUtil.set(TAG_UID_HEALTH_CENTER_ENTRANCE_ISSHOW, entrance)
                        getHealthCenterEntrancePid(listener)
                    } else {
                        listener.onSuccess(false, "")
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    listener.onError(errorCode, errorMessage)
                }
            })
        }
    }

    private fun getHealthCenterEntrancePid(listener: HealthCenterResultListener) {
        // The wrapper saves the pid and reports entrance true to the caller.
        mHealthCenterBusiness?.getHealthCenterEntrancePid(GetHealthCenterEntrancePidResultListener(listener))
    }

    override fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener) {
        mHealthCenterBusiness?.getHealthCenterEntranceInfo(productIds, listener)
    }
}
