/*
 * Wraps a single non-null uuid string as a value type.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class DeleteDeviceMsgBody(
        val uuid: String,
)
