/*
 * Runs one net spot status query and publishes each emitted Int as a successful result; upstream
 * failures become a 0 status instead of propagating.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.repository.PairRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class QueryNetSpotStatusTask (private val queryLoadingState:MutableLiveData<ScopeTaskResult<Int>>) {
    suspend fun run() {
        PairRepository.queryNetSpotStatus(System.currentTimeMillis())
            .flowOn(Dispatchers.IO)
            .catch(QueryNetSpotStatusCatch()::invoke)
            .collect(QueryStatusCollector(queryLoadingState))

    }
}
