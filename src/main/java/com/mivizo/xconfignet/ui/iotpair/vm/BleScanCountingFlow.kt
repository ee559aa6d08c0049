/*
 * Each collection of the flow increments the shared counter and posts it to bleDeviceScanCount.
 * The flow throws "retry" while the count is below BLE_SCANNING_TIME_LIMIT and emits the count
 * once it is reached.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.xconfignet.repository.IotPairRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.jvm.internal.Ref

private fun IotPairViewModel.bleScanCountingFlow(startCount: Ref.IntRef): Flow<Int> = flow {
    startCount.element += 1
    bleDeviceScanCount.postValue(startCount.element)
    // 没有达到最大次数
    // 一秒钟重试 一次 - 没有看到设备信号
    if (startCount.element < IotPairRepository.BLE_SCANNING_TIME_LIMIT) {
        throw Exception("retry")
    }

    emit(startCount.element)
}
