/*
 * Holds a topic's QoS, last message text, identifier, persistence id and notification flag.
 */
package com.braderix.mqtt.bean

data class Subscription (
    var topic: String = "",
    var qos: Int = 0,
    var lastMessage: String = "",
    var identifier: String = "",
    var persistenceId: Long = 0L,
    var enableNotifications: Boolean = false
)
