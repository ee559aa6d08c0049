/*
 * Enumerates four actions, each carrying a type string equal to its name.
 */
package com.braderix.mqtt.callback

public enum class MQTTActionType(var type: String) {
    CONNECT("CONNECT"),
    DISCONNECT("DISCONNECT"),
    SUBSCRIBE("SUBSCRIBE"),
    PUBLISH("PUBLISH")
}
