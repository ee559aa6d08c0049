/*
 * Manages a health-center entrance: init creates a HealthCenterModel and looks up the panel-caller
 * service. checkHealthCenterEntrance asks the model whether the entrance should show. On a
 * positive answer it keeps the pid and starts a second request for the product bean, then passes
 * the answer to the caller. gotoHealthCenterView opens the universal panel with that bean and pid,
 * so it only opens once both requests have returned. onDestory drops the model, after which check
 * calls do nothing.
 */
package com.tuya.smart.homepage.health

import android.app.Activity
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener
import com.tuya.smart.homepage.health.model.HealthCenterModel
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.ProductBean
import com.tuya.smart.utils.ToastUtil

/**
 * 第三方健康中心管理类
 */
class HealthCenterManager {

    companion object {

        private val TAG = HealthCenterManager::class.java.simpleName
    }

    /**
     * Set to null by onDestory; every use goes through ?. so later calls are skipped rather than
     * failing.
     */
    private var homeHealthCenterModel: HealthCenterModel? = null
    /**
     * Reset to "" at the start of each check and set only on a positive answer; passed to
     * goUniversalPanel as the pid argument.
     */
    var mPid: String? = null
    /**
     * Filled asynchronously by getHealthCenterEntranceInfo and null until then; a later negative
     * check does not clear it.
     */
    var mHealthCenterEntranceProductBean: ProductBean? = null
    /**
     * Looked up once here; if the lookup yields null, gotoHealthCenterView passes its checks but
     * opens nothing.
     */
    private var mAbsPanelCallerService: AbsPanelCallerService? = null


    init {
        L.d(TAG, "Construct HealthCenterManager.")
        homeHealthCenterModel = HealthCenterModel()
        mAbsPanelCallerService = MicroContext.getServiceManager()
            .findServiceByInterface(AbsPanelCallerService::class.java.getName()) as AbsPanelCallerService?
    }

    /**
     * 检测是否需要显示第三方健康中心的入口
     */
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener?) {
        // Cleared first so a pid from an earlier positive check does not survive a negative or
        // failed one.
        mPid = ""
        homeHealthCenterModel?.checkHealthCenterEntrance(object : HealthCenterResultListener {

            override fun onSuccess(entrance: Boolean, pId: String) {
                L.v(TAG, "checkHealthCenterEntrance：onSuccess:$entrance,$pId")
                if (entrance) {
                    mPid = pId
                    // The bean request only starts here and finishes later, so the caller's
                    // listener below runs before mHealthCenterEntranceProductBean is set.
                    getHealthCenterEntranceInfo(pId)
                }
                listener?.onSuccess(entrance, pId)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                val error_msg = String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMessage)
                L.e(TAG, error_msg)
                listener?.onError(errorCode, errorMessage)
            }
        })
    }



    /**
     * 跳转至第三方健康中心
     */
    fun gotoHealthCenterView(context: Activity) {

        L.v(TAG, "gotoHealthCenterView " + (mHealthCenterEntranceProductBean == null))
        // A missing bean and a missing network both produce the same network-failure toast.
        if (mHealthCenterEntranceProductBean == null || !NetworkUtil.networkAvailable(context)) {
            ToastUtil.showToast(context, R.string.ty_network_request_fail_dialog_tip)
            return
        }
        mHealthCenterEntranceProductBean?.let {
            // The bean's i18n time value is passed to the panel as its timezone argument.
            val timezoneId = it.getI18nTime()
            mAbsPanelCallerService?.goUniversalPanel(context, mHealthCenterEntranceProductBean?.getUiInfo(), mPid, timezoneId, null, null)
        }
    }

    fun onDestory() {
        // Clears the in-memory shown flag before the model is released.
        homeHealthCenterModel?.isLocalHasShow = false
        homeHealthCenterModel = null
    }

    /**
     * 获取第三方健康中心的入口的productBean
     */
    private fun getHealthCenterEntranceInfo(productIds: String) {
        // productIds is the single pid received from the entrance check.
        homeHealthCenterModel?.getHealthCenterEntranceInfo(productIds, object : HealthCenterPanelInfoResultListener {

            override fun onSuccess(productBean: ProductBean) {
                L.v(TAG, "getHealthCenterEntranceInfo " + (productBean == null))
                // Each successful response overwrites the previous bean.
                mHealthCenterEntranceProductBean = productBean
            }

            // On error the bean keeps whatever value it had before.
            override fun onError(errorCode: String?, errorMessage: String?) {
                val error_msg = String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMessage)
                L.e(TAG, error_msg)
            }
        })
    }
}
