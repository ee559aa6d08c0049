/*
 * Wraps a single Int status as a value type with generated equality.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class DeleteSysMsgBody(
        val status: Int
)
