/*
 * Lists the states a connection can be in, including ERROR and NONE.
 */
package com.braderix.mqtt.manager

enum class ConnectionStatus {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
}
