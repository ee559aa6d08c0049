/*
 * Lists the reason kinds, each constant built with its lowercase string.
 */
package com.dorbevo.home.platformbridge.iot.bean

enum class IotMqttArtReason(reason: String) {
    CHANGE("change"),
    GET("get"),
    SET("set"),
    ONLINE("online"),
    SCHEDULE("schedule"),
}
