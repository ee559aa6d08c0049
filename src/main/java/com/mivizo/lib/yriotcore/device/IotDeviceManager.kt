/*
 * Holds a concurrent map from string keys to nullable device entries.
 */
package com.mivizo.lib.yriotcore.device

import java.util.concurrent.ConcurrentHashMap

object IotDeviceManager {

    private val devices = ConcurrentHashMap<String, Any?>()

}
