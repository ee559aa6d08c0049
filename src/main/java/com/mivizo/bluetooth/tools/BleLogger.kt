package com.mivizo.bluetooth.tools

import android.util.Log

/**
 * Log output of the bluetooth module; BleCore.setDebug turns it on and off.
 */
object BleLogger {
    var isDebug = true

    fun log(tag: String, msg: String) {
        if (isDebug) {
            Log.d(tag, msg)
        }
    }
}
