/*
 * Holds one MQTT message as mutable text fields: its topic, body, model id, device id and command.
 * Equality, hashing and the string form all use the five fields together.
 */
package com.dorbevo.home.platformbridge.iot

class IotMqttDeviceTopicModel(
    topic: String = "",
    body: String = "",
    modelId: String = "",
    deviceId: String = "",
    cmd: String = ""
) {
    var topic: String = topic
    var body: String = body
    var modelId: String = modelId
    var deviceId: String = deviceId
    var cmd: String = cmd

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IotMqttDeviceTopicModel) return false

        if (topic != other.topic) return false
        if (body != other.body) return false
        if (modelId != other.modelId) return false
        if (deviceId != other.deviceId) return false
        if (cmd != other.cmd) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash combines all five fields with multiplier 31, matching equals; since the fields are
        // var, changing one after the object is placed in a hash set or map key breaks lookup.
        var result = topic.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + cmd.hashCode()
        return result
    }

    override fun toString(): String {
        // The body is included in full in the output.
        return "IotMqttDeviceTopicModel(topic=$topic, body=$body, modelId=$modelId, deviceId=$deviceId, cmd=$cmd)"
    }
}
