// Stand-in for the Tuya SDK (not served here): finds a service of the Tuya bundles by its class.
package com.tuya.smart.timer.ui.util


import com.tuya.smart.api.MicroContext

fun <T> buildMicroService(type: Class<T>): T =
    MicroContext.findServiceByInterface<T>(type.name) ?: throw IllegalStateException("No service for ${type.name}")
