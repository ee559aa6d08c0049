/*
 * Collects the given API flow into this collector through QueryDeviceTransformCollector, so each
 * response arrives downstream as a map.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上流の Flow を QueryDeviceTransformCollector で変換して流す。
 */
internal suspend fun FlowCollector<Map<String, Any?>>.queryDeviceTransform(flow: Flow<ApiResponse<Any>>) {
    flow.collect(QueryDeviceTransformCollector(this))
}
