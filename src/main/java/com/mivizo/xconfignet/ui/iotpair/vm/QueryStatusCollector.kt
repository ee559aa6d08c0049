/*
 * Flow collector that writes each received Int into the shared LiveData, wrapped as a SUCCESS
 * result.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.ScopeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal class QueryStatusCollector (private val queryLoadingState:MutableLiveData<ScopeTaskResult<Int>>): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Uses setValue rather than postValue, so emit must run on the main thread.
        queryLoadingState.value = ScopeTaskResult<Int>().apply {
            state = "SUCCESS"
            data = value
        }
    }

}
