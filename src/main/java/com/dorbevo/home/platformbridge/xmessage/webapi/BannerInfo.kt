/*
 * One content entry of nullable strings, while sort and jump_type are required Ints that cannot be
 * null.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class BannerInfo(
        val content_rule_code: String?,
        val language_code: String?,
        val title: String?,
        val sort: Int,
        val content: String?,
        val img_url: String?,
        val jump_url: String?,
        val img_md5: String?,
        val jump_type: Int,
)
