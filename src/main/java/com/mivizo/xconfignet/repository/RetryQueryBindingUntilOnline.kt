/*
 * Queries the device's info once, and emits its data when the device is online or the scanning
 * window has closed; otherwise it throws Exception("retry"), which
 * retryQueryBindingUntilOnlineRetry answers with a 3 second wait and true.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnline(
    uuid: String,
    startRetryTime: Long
) {
    val deviceInfo =
        DeviceApiHelper.deviceApi.getDeviceInfo(uuid).catch<YRApiResponse<BindDevice>?> {
            emit(null)
        }.first()
    val isRetryTimeOver =
        System.currentTimeMillis() - startRetryTime > PairRepository.SCANNING_TIME_LIMIT * 1000L
    val isOnline = deviceInfo?.code == 1000 && deviceInfo?.data?.online == 1
    val isRetry =
        !(isRetryTimeOver || isOnline)
    XLogHelper.d(
        javaClass.name,
        "-->> debug PairRepository retryQueryBindingUntilOnline isRetry $isRetry isRetryTimeOver $isRetryTimeOver isOnline $isOnline"
    )
    if (isRetry) {
        throw Exception("retry")
    }
    // After the window closes the data is emitted even when the device is still offline, and null
    // is emitted when the request failed.
    emit(deviceInfo?.data)
}
