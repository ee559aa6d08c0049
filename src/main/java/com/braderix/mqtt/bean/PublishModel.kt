/*
 * Holds a topic, message text, QoS and retain flag, each defaulted.
 */
package com.braderix.mqtt.bean

data class PublishModel(var topic: String = "", var message: String = "", var qos: Int = 0, var retain: Boolean = false)
