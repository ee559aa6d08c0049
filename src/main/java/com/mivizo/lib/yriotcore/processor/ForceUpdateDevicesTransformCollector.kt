/*
 * Sits between the API flow and a downstream collector: each response is logged with the current
 * thread's name, optionally held back, then forwarded unchanged to the wrapped collector.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ForceUpdateDevicesTransformCollector(
    private val collector: FlowCollector<ApiResponse<Any>>,
    private val delayTime: Long
) : FlowCollector<ApiResponse<Any>> {

    override suspend fun emit(value: ApiResponse<Any>) {
        val response = value
        XLogHelper.d(
            collector.javaClass.name,
            "-->> debug forceUpdateDevices transform resonse $response currentThread ${Thread.currentThread().name}"
        )
        // delayTime は秒単位
        if (delayTime > 0) {
            // Seconds become milliseconds, so a delayTime of 3 waits 3000 ms; zero or a negative
            // value skips the wait.
            delay(delayTime * 1000L)
        }
        collector.emit(response)
    }
}
