/*
 * Turns any rename failure into one false emission and ignores the throwable.
 */
package com.mivizo.xconfignet.repository

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.handleRenameError(e: Throwable) {
    emit(false)
}
