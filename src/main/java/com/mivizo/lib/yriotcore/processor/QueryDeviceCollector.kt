/*
 * Final collector for query results: each map is logged under the scope's class name and passed to
 * block as is, so block runs once per emitted map.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 問い合わせ結果をログに出し、そのまま block に渡す。
 */
internal class QueryDeviceCollector(
    private val scope: CoroutineScope,
    private val block: (Map<String, Any?>) -> Unit,
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        handleQueryResult(value)
    }

    private suspend fun handleQueryResult(result: Map<String, Any?>) {
        XLogHelper.d(scope.javaClass.name, "-->> debug forceUpdateDevices queryDevice resonse $result")
        block.invoke(result)
    }
}
