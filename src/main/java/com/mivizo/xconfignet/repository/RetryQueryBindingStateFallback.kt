package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null whatever the cause, so collectors must treat null as failure.
 */
internal suspend fun FlowCollector<DeviceBindStatusResult?>.retryQueryBindingStateFallback(cause: Throwable) =
    run {
        // Todo: result of null need to be treated
        emit(null)
    }
