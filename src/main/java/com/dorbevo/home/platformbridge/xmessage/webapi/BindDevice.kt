/*
 * Read-only record of one device with identity, network, status and version fields. Only account
 * and nickname may be null, so every other property must be supplied. local_ip, wanip and
 * hb_server are typed Long rather than String, and zone is a Float. Flag-like fields such as
 * online and is_notice are plain Ints with no range kept by this code.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class BindDevice(
        val id: Int,
        val bind_type: Int,
        val name: String,
        val uuid: String,
        val sn: String,
        val mac: String,
        /**
         * 固件版本
         */
        val version: String,
        val local_ip: Long,
        val wanip: Long,
        val type: String,
        val time: Long,
        val hb_server: Long,
        val hb_port: Int,
        val hb_domain: String,
        val open_status: Int,
        val online: Int,
        val zone: Float,
        val is_google: Int,
        val is_alexa: Int,
        val puuid: String,
        val wifi_level: Int,
        val battery_level: Int,
        val sort: Int,
        val p_model: String,
        /**
         * 固件版本
         */
        val p_version: String,
        val model_type: Int,
        val secret: String,
        val is_theft: Int,
        val is_notice: Int,
        val app_timing_config: String,
        val mqtt_online: Int,
        val account: String?,
        val nickname: String?,
)
