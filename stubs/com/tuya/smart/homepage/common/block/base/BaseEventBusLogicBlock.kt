// Stand-in for the Tuya SDK (not served here): a logic block that hears the SDK's events (its onEvent/onEventMainThread methods) while it lives.
package com.tuya.smart.homepage.common.block.base

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.homepage.api.BaseLogicBlock

abstract class BaseEventBusLogicBlock(lifecycleOwner: LifecycleOwner, name: String) : BaseLogicBlock(lifecycleOwner, name) {
    override fun onCreate(owner: LifecycleOwner) {
        TuyaSmartSdk.getEventBus().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        TuyaSmartSdk.getEventBus().unregister(this)
    }
}
