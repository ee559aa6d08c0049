/*
 * Receives Paho client events for one connection handle and logs each of them. After an automatic
 * reconnect it asks that handle's connection in YRMQTTManager to resubscribe. Each incoming
 * message with a topic is wrapped as a topic/data map in an ok response and handed to that
 * connection's listener. Lost connections and completed deliveries are only logged.
 */
package com.braderix.mqtt.callback

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.mqtt.manager.YRMQTTManager
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

class MQTTCallbackHandler(identifier: String) : MqttCallbackExtended {
    private val tag: String = MQTTCallbackHandler::class.java.simpleName

    /**
     * Looked up in YRMQTTManager on every event, so it must match the handle the connection is
     * registered under; when the lookup returns null, the event is dropped.
     */
    private var clientHandle: String

    init {
        this.clientHandle = identifier
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        XLogHelper.debug(tag, "-->> debug MQTTCallbackHandler connectComplete reconnect $reconnect serverURI $serverURI")
        // Only reconnects trigger resubscription; a first connect just logs.
        if (reconnect) {
            YRMQTTManager.instance.getConnection(clientHandle)?.also {
                it.retrySubscribeWhenConnectionLost()
            }
        }
    }

    override fun connectionLost(cause: Throwable?) {
        XLogHelper.debug(tag, "-->> debug MQTTCallbackHandler connectionLost clientHandle $clientHandle cause \n ${cause?.toString()}")
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        XLogHelper.debug(tag, "-->> debug MQTTCallbackHandler deliveryComplete")
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        XLogHelper.debug(tag, "-->> debug MQTTCallbackHandler messageArrived clientHandle $clientHandle topic $topic message \n ${message?.payload?.let { String(it) }}")
        // Messages with a null or empty topic, or a null message, are dropped without notice.
        if (!topic.isNullOrEmpty() && message != null) {
            // data takes message.toString(), which in Paho is the payload decoded as a string.
            val bodyM = mapOf("topic" to topic, "data" to message.toString())
            YRMQTTManager.instance.getConnection(clientHandle)?.also{ conn ->
                conn.multiplesListen.also {
                    it.callBack(topic, YRMiddleService.okResponse(bodyM))
                }

            }
        }
    }


}
