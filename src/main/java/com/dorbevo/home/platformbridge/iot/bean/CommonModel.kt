/*
 * Checks whether an IotMqttArtReason constant's name equals a given string, returning false if the
 * comparison throws.
 */
package com.dorbevo.home.platformbridge.iot.bean

fun IotMqttArtReason.equalsWith(name: String?, ignoreCase: Boolean = false): Boolean {
    try {
        // This compares the constant name, not the constructor's reason string, so "change"
        // matches CHANGE only when ignoreCase is true.
        return this.name.equals(name, ignoreCase)
    } catch (e: Exception) {
    }
    return false
}
