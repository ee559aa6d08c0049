/*
 * Pairs an integer with a list whose element type is left open as List<*>.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class MsgUnreadResult(
    private val num: Int,
    private val data: List<*>
)
