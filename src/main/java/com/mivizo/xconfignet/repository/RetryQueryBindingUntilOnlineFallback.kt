/*
 * Emits a single null in place of device info, whatever the cause.
 */
package com.mivizo.xconfignet.repository

import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnlineFallback(cause: Throwable) =
    run {
        emit(null)
    }
