/*
 * Maps any flow error to a single false emission.
 */
package com.mivizo.xconfignet.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitFalseOnError(e: Throwable) {
    emit(false)
}
