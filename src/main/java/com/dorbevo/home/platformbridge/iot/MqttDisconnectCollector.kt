/*
 * Each emitted value triggers an MQTT disconnect request followed immediately by a fresh endpoint
 * request and reconnect, without waiting for the disconnect reply. The emitted flag itself is
 * ignored.
 */
package com.dorbevo.home.platformbridge.iot

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import kotlinx.coroutines.flow.FlowCollector

object MqttDisconnectCollector : FlowCollector<Boolean> {

    override suspend fun emit(success: Boolean) {
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", mapOf()) {
            onDisconnectResponse(it)
        }
        IotCoreMqttProcessor.requestMqttEndpoint()
    }

    private fun onDisconnectResponse(it: YRMiddleServiceResponse<*>?) {

    }
}
