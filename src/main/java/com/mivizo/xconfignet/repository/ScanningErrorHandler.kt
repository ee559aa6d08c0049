/*
 * Turns any scanning failure into one null emission and drops the throwable.
 */
package com.mivizo.xconfignet.repository

import com.mivizo.xconfignet.bean.ScanningResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ScanningResult?>.handleScanningError(e: Throwable) =
    emit(null)
