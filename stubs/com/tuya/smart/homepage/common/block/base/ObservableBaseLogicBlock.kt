// Stand-in for the Tuya SDK (not served here): a logic block that publishes data.
package com.tuya.smart.homepage.common.block.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.homepage.api.BaseLogicBlock

abstract class ObservableBaseLogicBlock<T>(lifecycleOwner: LifecycleOwner, name: String) : BaseLogicBlock(lifecycleOwner, name) {
    val liveData = MutableLiveData<T>()

    /** Publishes data; from a worker thread it is posted to the main looper. */
    fun dispatchDataChange(data: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = data else liveData.postValue(data)
    }
}
