/*
 * Catch handler that replaces any upstream error with one empty command map.
 */
package com.mivizo.lib.yriotcore.processor

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Map<String, Any?>>.emitEmptyCmdMap(e: Throwable) {
    emit(emptyMap<String, Any?>())
}
