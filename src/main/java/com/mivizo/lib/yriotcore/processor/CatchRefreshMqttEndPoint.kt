/*
 * Catch handler for an MQTT endpoint refresh flow: it logs the exception message, then emits null
 * downstream instead of passing the error on.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.webapi.MqttEndPoint
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ApiResponse<MqttEndPoint>?>.catchRefreshMqttEndPoint(e: Throwable) {
    XLogHelper.d(javaClass.name, "-->> debug refreshMqttEndPoint catch message ${e.message}")
    emit(null)
}
