/*
 * Runs an MQTT endpoint refresh on the IO dispatcher and reports the outcome to the callback as a
 * Boolean.
 */
package com.mivizo.lib.yriotcore.processor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RefreshMqttEndPointBlock(
    private val block: (result: Boolean) -> Unit
) {
    suspend operator fun invoke() {
        flow {
            emit(IotCoreProcessor.refreshMqttEndPoint())
        }.flowOn(Dispatchers.IO)
            .catch {
                // Any failure counts as an unsuccessful refresh
                emit(false)
            }.collect {
                // The block runs in the caller's context, since flowOn only moves the upstream
                // emit.
                block(it)
            }
    }
}
