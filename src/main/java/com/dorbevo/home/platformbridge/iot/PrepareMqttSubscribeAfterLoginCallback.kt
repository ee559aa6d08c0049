/*
 * Adapts a one-argument callback to a two-argument one, passing true first.
 */
package com.dorbevo.home.platformbridge.iot

class PrepareMqttSubscribeAfterLoginCallback(private val callback : (Boolean, Boolean) -> Unit) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        callback(true, result)
    }
}
