/*
 * Flow catch handler that swallows any upstream failure and emits 0 in its place.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlinx.coroutines.flow.FlowCollector

internal class QueryNetSpotStatusCatch() {

    suspend operator fun invoke(
        it: FlowCollector<Int>,
        throwable: Throwable
    ) {
        it.emit(0)
    }

}
