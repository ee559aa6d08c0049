/*
 * Destroy callback that calls IotSmartBleViewModel.resetBleSetting with the negation of
 * isFinishing.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel

internal object ResetBleSettingOnDestroy : ((Boolean) -> Unit) {
    override fun invoke(isFinishing: Boolean) {
        IotSmartBleViewModel.resetBleSetting(!isFinishing)
    }
}
