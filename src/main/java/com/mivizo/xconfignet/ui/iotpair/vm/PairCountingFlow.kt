/*
 * Each collection of the flow bumps the shared pair counter and posts it to starPairCount. It
 * throws "retry" until the counter reaches SCANNING_TIME_LIMIT, then emits it.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.xconfignet.repository.IotPairRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.jvm.internal.Ref

private fun IotPairViewModel.pairCountingFlow(startCount: Ref.IntRef): Flow<Int> = flow {
    startCount.element += 1

    starPairCount.postValue(startCount.element)
    if (startCount.element < IotPairRepository.SCANNING_TIME_LIMIT) {
        throw Exception("retry")
    }
    emit(startCount.element)
}
