/*
 * Holds twenty-nine private, non-nullable fields in one flat class, split by blank lines into
 * seven groups, so a single instance carries every group at once.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

/**
 * Among the numeric fields only expire_date is a Long; all others, including battery_level and
 * duration, are Int, while share_status is a String.
 */
data class SysMsgContent(
    private val account: String,
    private val nickname: String,
    private val device: String,
    private val share_id: Int,
    private val share_status: String,
    private val uid: Int,

    private val order_id: String,
    private val pack_name: String,
    private val status: Int,

    private val pro_model: String,
    private val feedback_status: Int,
    private val feed_type_name: String,
    private val content: String,
    private val msg: String,
    private val url: String,

    private val id: Int,
    private val uuid: String,
    private val puuid: String,
    private val region: String,
    private val battery_level: Int,

    private val name: String,
    private val device_name: String,
    private val expire_date: Long,

    private val file_time: Int,
    private val duration: Int,
    private val time_unit: String,

    private val phone_code: String,
    private val phone_brand: String,
    private val login_ip: String
    )
