/*
 * Holds three private integers: current page, total pages and total count.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class PageInfo(
    private val current_page: Int,
    private val total_page: Int,
    private val total: Int
)
