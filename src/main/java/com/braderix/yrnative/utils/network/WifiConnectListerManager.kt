/*
 * Keeps a private insertion-ordered map with untyped keys and values.
 */
package com.braderix.yrnative.utils.network

/**
 * Wifi列表manager
 *
 */
object WifiConnectListerManager {
    private val listenerMap = LinkedHashMap<Any, Any>()
}
