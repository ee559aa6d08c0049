/*
 * Mutable holder of connection settings (host, port, TLS flag, timeouts, credentials), defaulting
 * to empty, zero or false.
 */
package com.mivizo.lib.yriotcore.bean

data class MqttEndPointConfigure(
    var host: String = "",
    var port: Int = 0,
    var tlsConnection: Boolean = false,
    var timeout: Int = 0,
    var keepAlive: Int = 0,
    var username: String? = "",
    var password: String? = "",
    var clientId: String? = "",
)
