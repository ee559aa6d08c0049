/*
 * Data holder pairing a private string uuid with a private integer count.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class MsgUnreadData(
    private val uuid: String,
    private val count: Int
)
