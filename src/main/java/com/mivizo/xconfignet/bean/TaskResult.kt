package com.mivizo.xconfignet.bean

/**
 * Generic result; result stays null unless set, and code defaults to an empty string.
 */
data class TaskResult<T>(
    var code: String? = "",
    var result: T? = null,
)
