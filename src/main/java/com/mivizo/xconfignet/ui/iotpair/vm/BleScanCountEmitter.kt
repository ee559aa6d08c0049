/*
 * On error, emits the BLE scan count currently held in the shared reference.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<Int>.emitBleScanCount(startCount: Ref.IntRef, e: Throwable) {
    emit(startCount.element)
}
