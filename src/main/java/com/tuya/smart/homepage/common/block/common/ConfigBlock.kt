/*
 * Fetches a remote configuration bean, stores its fields in local key-value storage, asks the
 * custom panel service to reload, and then drops the "config" block from the container's
 * auto-start list. The request goes through a lazily created business object in run. The success
 * callback writes the values, and onDestroy tears down the request if it is not yet canceled. A
 * failed or null response writes nothing and leaves the block in auto-start.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.bean.ConfigBean
import com.tuya.smart.homepage.business.ConfigBusiness
import com.tuya.smart.homepage.common.LogicContainer
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

/**
 *
 * 配置相关的逻辑块
 *
 */
class ConfigBlock(private val container: LogicContainer, lifecycleOwner: LifecycleOwner) :
    BaseLogicBlock(lifecycleOwner, "config") {

    /**
     * Created on first use, so onDestroy on a block whose run never executed still builds one just
     * to check isCanceled.
     */
    private val business by lazy { ConfigBusiness() }

    override fun run(args: Bundle?) {
        business.getConfig(object : Business.ResultListener<ConfigBean> {
            override fun onSuccess(
                response: BusinessResponse?,
                result: ConfigBean?,
                apiName: String?
            ) {
                // A null result returns early, so stored values keep their old contents and the
                // block stays in auto-start.
                result
                    ?: return
                StorageHelper.setBooleanValue(
                    "ipc_switch",
                    result.isIpcSwitch
                )
                StorageHelper.setIntValue(
                    "ipc_threshold",
                    result.ipcThreshold
                )
                StorageHelper.setStringValue(
                    "auth_guide_category",
                    result.authGuideCategory
                )
                StorageHelper.setStringValue(
                    "auth_guide_url",
                    result.authGuideUrl
                )
                PreferencesGlobalUtil.set("group_guide_url", result.deviceGroupGuideUrl)
                PreferencesGlobalUtil.set("panel_common_config", result.panelCommonConfig)
                // Runs only after every value above is written, and is skipped when no panel
                // service is registered.
                MicroContext.findServiceByInterface<AbsCustomPanelService>(AbsCustomPanelService::class.java.name)?.reloadConfig()
                // Removal happens only on success, so a failure leaves the block registered for
                // auto-start.
                container.removeFromAutoStart("config")
            }

            // Failures are ignored: nothing is stored, logged or removed.
            override fun onFailure(
                response: BusinessResponse?,
                result: ConfigBean?,
                apiName: String?
            ) {
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // Destroys the request only when it is not already canceled; any throwable is caught
            // and printed so the rest of teardown still runs.
            if (!business.isCanceled) {
                business.onDestroy()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
