/*
 * Holds a count beside a BannerInfo list that may itself be null.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class BannerResult(
        val count: Int,
        val content_page_list: List<BannerInfo>?,
)
