package com.mivizo.business.apisdk.utils

/**
 * @description: 错误模型
 */
data class ResponseModel(var httpCode: Int = 0, var msg: String = "", var data: String? = "")
