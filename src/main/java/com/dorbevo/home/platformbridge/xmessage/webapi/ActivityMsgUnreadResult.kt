/*
 * Read-only value pairing a PageInfo with an ActivityInfo, both required and non-null.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class ActivityMsgUnreadResult(
        val page_info: PageInfo,
        val data: ActivityInfo,
)
