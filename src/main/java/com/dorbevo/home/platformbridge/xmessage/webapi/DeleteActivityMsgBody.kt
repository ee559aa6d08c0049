/*
 * Wraps a single Int message_type as a value type.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class DeleteActivityMsgBody(
        val message_type: Int,
)
