/*
 * Catch handler that, on any upstream failure, emits the current value held in the shared
 * startCount reference.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StartPairCountingCatch (private val startCount: Ref.IntRef) {

    suspend operator fun invoke(
        it: FlowCollector<Int>,
        throwable: Throwable
    ) {
        it.emit(startCount.element)
    }

}
