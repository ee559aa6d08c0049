/*
 * Publishes device commands over MQTT through the middle service and reports each outcome as a
 * result map. sendCmdFlow checks the command fields and builds the topic from model id, device id
 * and command. It then passes identifier, topic and payload to publishFlow. publishFlow turns the
 * service's asynchronous listener into a one-shot Boolean flow. sendCmdFlow collects only that
 * flow's first value and fills code, clientHandle, cmdId and error from it.
 */
package com.mivizo.lib.yriotcore.mqtt

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.braderix.mqtt.bean.PublishModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.UUID

internal object IotMqttManager {

    private val topicMap = mutableMapOf<String, Map<String, List<String>>>().apply {
        put("device", mapOf("device_point" to listOf("cmd/resp"), "device_info" to listOf("atr/post"), "device_manager" to listOf("icv1/user")))
    }

    /**
     * Emits at most one Boolean and then closes. The value is true only when the service answers
     * code 1000 and the state in its response parses to 1000. Any other response code emits
     * false and closes the flow.
     */
    fun publishFlow(params: Map<String, Any>): Flow<Boolean> = callbackFlow {
        // Stays false unless a 1000 response arrives, so an exception thrown by requestAsync also
        // emits false.
        var published = false
        var listener = YRMiddleServiceListener { it: YRMiddleServiceResponse<*> ->
            YRLog.d("sendCmdFlow", "publish it=$it")
            when (it.code) {
                1000 -> {
                    val response = JsonConvertUtil.convertData(
                        it.responsed.toString(),
                        object :
                            TypeToken<Map<String, Any?>>() {}
                    )
                    YRLog.d(
                        "sendCmdFlow",
                        "sendCmdFlow response=$response"
                    )
                    // The state is read as a double and truncated, so for example 1000.0 or 1000.9
                    // both count as success.
                    published = DataFormatUtil.parseParamAsDouble(
                        response,
                        "state"
                    ).toInt() == 1000
                    YRLog.d(
                        "YRMQTT",
                        "sendCmdFlow publish result=$published"
                    )
                    trySendBlocking(published)
                    // Closing right after the single send ends the flow and lets the awaitClose
                    // block run.
                    close()
                }
                else -> {
                    trySendBlocking(false)
                    close()
                }
            }
        }

        try {
            YRMiddleServiceManager.requestAsync(
                MIDDLE_SERVICE_URL_PUBLISH,
                params,
                listener
            )
        } catch (e: Exception) {
            trySendBlocking(published)
            close()
        }
        // Swap in a no-op listener once the flow is closed
        awaitClose { listener = YRMiddleServiceListener { } }
    }

    fun sendCmdFlow(cmdModel: IotMqttCmdModel): Flow<Map<String, Any?>> = flow {
        // If any required field is empty, the flow returns code 0 without publishing and echoes
        // cmdId exactly as given.
        if (cmdModel.clientHandle.isEmpty() || cmdModel.modelId.isEmpty() || cmdModel.deviceId.isEmpty() || cmdModel.cmd.isEmpty()) {
            val result = mutableMapOf<String, Any?>()
            result["code"] = 0
            result["clientHandle"] = cmdModel.clientHandle
            result["cmdId"] = cmdModel.cmdId
            result["error"] = "Send cmd param error."

            emit(result)
            return@flow
        }

        // For example, model m1, device d7 and command set give the topic icv1/dev/m1/d7/set.
        val topic = String.format(
            "icv1/dev/%1\$s/%2\$s/%3\$s",
            cmdModel.modelId,
            cmdModel.deviceId,
            cmdModel.cmd
        )

        PublishModel().run {
            this.topic = topic
            message = cmdModel.body
            qos = 1
            retain = false
        }

        // When cmdId is blank, a random UUID is used instead, so the result carries an id in every
        // case.
        val requestId = if (cmdModel.cmdId.isNotEmpty()) {
            cmdModel.cmdId
        } else {
            UUID.randomUUID().toString()
        }

        val param = HashMap<String, Any>()
        val reqData: HashMap<String, Any> = param
        reqData["identifier"] = cmdModel.clientHandle
        reqData["topic"] = topic
        reqData["payload"] = cmdModel.body
        // first() suspends until publishFlow emits its single value and then stops collecting. No
        // timeout is applied here.
        val it = publishFlow(reqData).first()
        // A true result maps to code 1 and false maps to code 0. Only code 0 gets a non-empty
        // error text.
        val code: Int = if (it) {
            1
        } else {
            0
        }
        val result = mutableMapOf<String, Any?>()
        result["code"] = code
        result["clientHandle"] = cmdModel.clientHandle
        result["cmdId"] = requestId
        result["error"] = if (code == 0) {
            "Send cmd timeout."
        } else {
            ""
        }
        emit(result)
    }
}
