/*
 * Turns any error in a bind-status flow into a single null emission and ignores the throwable.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<YRApiResponse<DeviceBindStatusResult>?>.emitEmptyBindingResponse(
    e: Throwable
) {
    emit(null)
}
