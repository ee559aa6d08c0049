/*
 * Pairs an Int share_id with a status that is a String, not a number.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class DeviceSharingActionBody(
        val share_id: Int,
        val status: String,
)
