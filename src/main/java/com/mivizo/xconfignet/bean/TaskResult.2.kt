package com.mivizo.xconfignet.bean

/**
 * Codes are compared as plain case-sensitive strings, written in uppercase here.
 */
const val TASK_CODE_SUCCESS = "SUCCESS"
const val TASK_CODE_ERROR = "ERROR"
