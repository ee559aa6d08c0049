package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.webapi.BindDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null whatever the cause, so collectors must treat null as failure.
 */
internal suspend fun FlowCollector<BindDevice?>.retryQueryBindingUntilOnlineFallback(cause: Throwable) =
    run {
        emit(null)
    }
