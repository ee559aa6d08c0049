/*
 * Generic task outcome with a status code and an optional result of type T.
 */
package com.mivizo.xconfignet.bean

data class TaskResult<T>(
    var code: String? = "",
    var result: T? = null,
)

/**
 * The expected values for TaskResult.code.
 */
const val TASK_CODE_SUCCESS = "SUCCESS"
const val TASK_CODE_ERROR = "ERROR"
