/*
 * Waits eight seconds on the IO dispatcher, then emits false into MqttDisconnectCollector to force
 * a reconnect. An upstream exception also emits false.
 */
package com.dorbevo.home.platformbridge.iot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private suspend fun tryConnectMqttAfterAuthorized() {
    val subscriptionFlow = flow {
        delay(8000)
        emit(false)
    }.flowOn(Dispatchers.IO).catch {
        emit(false)
    }
    subscriptionFlow.collect(MqttDisconnectCollector)
}
