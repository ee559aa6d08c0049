// Stand-in for the Tuya SDK (not served here): a logic block that publishes data.
package com.tuya.smart.homepage.common.block.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.homepage.api.BaseLogicBlock

abstract class ObservableBaseLogicBlock<T>(lifecycleOwner: LifecycleOwner, name: String) : BaseLogicBlock(lifecycleOwner, name) {
    val liveData = MutableLiveData<T>()

    fun dispatchDataChange(data: T) {
        liveData.value = data
    }
}
