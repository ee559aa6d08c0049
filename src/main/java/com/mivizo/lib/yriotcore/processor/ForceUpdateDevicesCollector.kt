/*
 * Final collector for force-update responses: emit passes each response to handleResponse, which
 * logs it under the scope's class name and then calls block once per response.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 強制更新のレスポンスをログに出し、空のマップで block を呼ぶ。
 */
internal class ForceUpdateDevicesCollector(
    private val scope: CoroutineScope,
    private val block: (Map<String, Any?>) -> Unit,
) : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApiResponse<Any>) {
        XLogHelper.d(scope.javaClass.name, "-->> debug forceUpdateDevices resonse $response")
        // The response content never reaches block, so the map is empty whether or not the server
        // reported success.
        block.invoke(mapOf())
    }
}
