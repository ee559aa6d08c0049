/*
 * Status result made of a numeric type, an optional message, binding details and a uuid.
 */
package com.mivizo.xconfignet.webapi

data class DeviceBindStatusResult(var type: Int = 0, var msg: String? = null, var data: DeviceBindStateInfo? = null, var uuid: String? = null)
