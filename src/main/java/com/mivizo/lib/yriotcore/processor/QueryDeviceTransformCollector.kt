/*
 * Converts each query response into a read-only map for the wrapped collector: response_code is
 * set every time, and a data JSON string is added only when the code is 2000.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.lib.yriotcore.webapi.IotDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * 入力型：ApiResponse<Any>
 * 出力型：Map<String, Any?>
 */
internal class QueryDeviceTransformCollector(
    private val collector: FlowCollector<Map<String, Any?>>
) : FlowCollector<ApiResponse<*>?> {

    override suspend fun emit(value: ApiResponse<*>?) {
        val response = value
        val resultMap = mutableMapOf<String, Any?>()
        // A null response or a null code becomes 0.
        resultMap["response_code"] = response?.code ?: 0
        if (response?.code == 2000) {
            // Null data becomes an empty list, so a 2000 response without data still gets a data
            // entry.
            val deviceList = response?.data as List<IotDevice>? ?: emptyList<IotDevice>()
            val pairList = IotCoreHelper.toPlatformDeviceModels(deviceList)
            resultMap["data"] = JsonConvertUtil.convertToJson(pairList) ?: ""
        }
        // 最終的に Map にして Collector に渡す
        collector.emit(resultMap.toMap())
    }
}
