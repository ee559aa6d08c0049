package com.mivizo.xconfignet.webapi

/**
 * One product a feedback can be about, from feedback/product.
 */
data class FeedbackProductResult(var id: Int = 0, var name: String? = null)
