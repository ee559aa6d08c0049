/*
 * Adds a device model tag lookup to the configuration ViewModel and publishes the result into
 * productModelState.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.xconfignet.repository.IotPairRepository

class IotPairModeViewModel: IotCfgnwViewModel() {
    var productModelState: MutableLiveData<ScopeTaskResult<Map<String, Any>>> = MutableLiveData()

    fun loadDeviceModelTags(modelId: String){
        runScopeTask(
            viewModelScope,
            productModelState,
            call = { IotPairRepository.loadDeviceModelTags(modelId, "") },
            callback = {
                ScopeTaskResult<Map<String, Any>>().apply {
                    // The state is SUCCESS whatever the repository returned, and its data is
                    // passed through without a check.
                    state = ScopeTaskResult.State.SUCCESS
                    data = it
                }
            }
        )
    }
}
