/*
 * Request body carrying one required uuid; equality compares only that field.
 */
package com.mivizo.xconfignet.webapi

data class DeviceBindingBody(var uuid: String)
