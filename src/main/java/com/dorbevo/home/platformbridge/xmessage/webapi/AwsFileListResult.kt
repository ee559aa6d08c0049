/*
 * Groups string, Int and Long fields with a list of AwsFileInfo entries, and no property,
 * including the list, accepts null.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class AwsFileListResult(
        val filetype: String,
        val pictype: String,
        val file_prefix: String,
        val storage: Int,
        val expirationtime: Long,
        val deviceid: String,
        val userid: String,
        val filedate: String,
        val fileinfo: List<AwsFileInfo>,
)
