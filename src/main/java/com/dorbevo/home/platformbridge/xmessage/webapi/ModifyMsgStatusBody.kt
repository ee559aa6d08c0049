/*
 * Data holder pairing a private string id with a private integer type.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class ModifyMsgStatusBody(
    private val id: String,
    private val type: Int
)
