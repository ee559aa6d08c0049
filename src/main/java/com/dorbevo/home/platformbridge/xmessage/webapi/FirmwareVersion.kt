/*
 * Seven non-null strings; version_code and currentVersionCode are both strings, so no numeric
 * ordering between them is built in.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class FirmwareVersion(
        val type: String,
        //设备类型
        val model: String,
        //最新版本号
        val version_code: String,
        val key: String,
        //升级日志
        val log: String,
        val currentVersionCode: String,
        //md5值
        val md5: String,
)
