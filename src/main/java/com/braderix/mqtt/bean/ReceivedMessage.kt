/*
 * Pairs a topic with a nullable Paho MqttMessage and a date.
 */
package com.braderix.mqtt.bean

import org.eclipse.paho.client.mqttv3.MqttMessage

data class ReceivedMessage (var topic: String = "",
    var message: MqttMessage? = null,
    var date : Long = 0L)
