package com.mivizo.xconfignet.webapi

/**
 * Body of feedback/create; image is an uploaded picture's key, empty when there is none.
 */
data class FeedbackCreateBody(
    var type_id: Int,
    var product_id: Int,
    var email: String,
    var content: String,
    var image: String,
)
