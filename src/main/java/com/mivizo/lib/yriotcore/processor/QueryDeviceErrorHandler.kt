/*
 * The throwable is not inspected; any failure becomes a single empty map emitted downstream.
 */
package com.mivizo.lib.yriotcore.processor

import kotlinx.coroutines.flow.FlowCollector

/**
 * エラー時は空のマップを流す。
 */
internal suspend fun FlowCollector<Map<String, Any?>>.forceUpdateDeviceErrorHandler(e: Throwable) {
    emit(mapOf())
}
