/*
 * Sends a command and passes each resulting map to a callback, with only the send flow moved to
 * the IO dispatcher.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.lib.yriotcore.mqtt.IotMqttManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun sendCmdAndCollect(cmdModel: IotMqttCmdModel, block: (Map<String, Any?>) -> Unit) {
    IotMqttManager.sendCmdFlow(cmdModel)
        .flowOn(Dispatchers.IO)
        .catch { emitEmptyCmdMap(it) }
        .collect(SendCmdCollector(block))
}
