package com.dorbevo.home.platformbridge.xmessage.webapi

import com.dorbevo.network.base.bean.entity.MsgActiveInfo

/**
 * The activity (promotion) message the unread-activity answer carries: the app's own
 * MsgActiveInfo under the name this API uses.
 */
typealias ActivityInfo = MsgActiveInfo
