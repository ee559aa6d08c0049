package com.mivizo.xconfignet.repository

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Emits the bind status data only when the server returns code 1000 with bind type 1, 2 or 4, or
 * once the time limit has passed. Otherwise it throws to ask for another attempt.
 */
internal suspend fun FlowCollector<DeviceBindStatusResult?>.retryQueryBindingState(startRetryTime: Long) {
    // A failed request yields null, which counts as unbound and so retries.
    val deviceBindInfo =
        DeviceApiHelper.deviceApi.getDeviceBindStatus().catch<YRApiResponse<DeviceBindStatusResult>?> {
            // Todo: result of null need to be treated
            emit(null)
        }.first()
    // The limit is in seconds; a limit of 60 means 60000 ms.
    val isRetryTimeOver =
        System.currentTimeMillis() - startRetryTime > PairRepository.SCANNING_TIME_LIMIT * 1000L
    // Keep retrying until the server reports one of the bind types 1, 2 or 4, or the time is over
    val isRetry =
        if (isRetryTimeOver) false else !(deviceBindInfo?.code == 1000 && deviceBindInfo?.data?.type != null && deviceBindInfo?.data?.type in listOf(
            1,
            2,
            4
        ))
    XLogHelper.d(
        javaClass.name,
        "-->> debug PairRepository retryQueryBindingState isRetry $isRetry"
    )
    // After the time is over, this emits even when unbound, so the data may be null.
    if (isRetry) {
        throw Exception("retry")
    }
    emit(deviceBindInfo?.data)
}
