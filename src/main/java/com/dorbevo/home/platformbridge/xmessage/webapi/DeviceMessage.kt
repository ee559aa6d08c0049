/*
 * One record of ids, user strings, Int codes and a files string, where no property accepts null
 * and the three time fields are Int rather than Long.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class DeviceMessage(
        val id: Int,
        val uuid: String,
        val account: String,
        val nickname: String,
        val device: String,
        val device_time: Int,
        val type: Int,
        val status: Int,
        val time: Int,
        val file_time: Int,
        val files: String,
)
