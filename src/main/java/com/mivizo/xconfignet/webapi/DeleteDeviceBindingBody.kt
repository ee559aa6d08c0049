/*
 * Holds a single required uuid string; data class equality compares only that uuid.
 */
package com.mivizo.xconfignet.webapi

data class DeleteDeviceBindingBody(var uuid: String)
