/*
 * One message record whose msg field nests a SysMsgContent beside integer fields.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

/**
 * The time field is an Int, not a Long.
 */
data class SysMessage(
    private val id: Int,
    private val uid: Int,
    private val uuid: String,
    private val msg: SysMsgContent,
    private val type: Int,
    private val status: Int,
    private val time: Int
)
