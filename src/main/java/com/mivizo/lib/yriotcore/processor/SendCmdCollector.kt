/*
 * Collector that passes each emitted command map straight to a non-suspending callback.
 */
package com.mivizo.lib.yriotcore.processor

import kotlinx.coroutines.flow.FlowCollector

class SendCmdCollector(private val block: (Map<String, Any?>) -> Unit) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        block.invoke(value)
    }
}
