/*
 * Data holder wrapping one private integer, message_user_id, with no other members.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class ModifyActivityMsgReadStatusBody(
    private val message_user_id: Int
)
