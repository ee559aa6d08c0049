/*
 * Retry predicate for the MQTT endpoint refresh flow that logs each failure together with its
 * attempt count.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.webapi.MqttEndPoint
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.flow.FlowCollector

// Retries the request at most two times.
suspend inline fun FlowCollector<ApiResponse<MqttEndPoint>>.retryRefreshMqttEndPoint(
    e: Throwable,
    count: Long
): Boolean {
    XLogHelper.d(javaClass.name, "-->> debug refreshMqttEndPoint retry message ${e.message} count $count")
    // A count of 0 or 1 returns true and allows a retry, while a count of 2 or more returns false.
    return count < 2
}
