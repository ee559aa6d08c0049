/*
 * Terminal collector that ignores every emitted value, so only upstream effects matter.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import kotlinx.coroutines.flow.FlowCollector

internal object StartPairCountingCollector: FlowCollector<Int> {
    override suspend fun emit(value: Int) {}

}
