/*
 * Groups two Int ids with email and content, and only image may be null.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class CreateFeedbackBody(
        val type_id: Int,
        val product_id: Int,
        val email: String,
        val content: String,
        val image: String?,
)
