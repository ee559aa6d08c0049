/*
 * Generic response holder with an integer code, optional message and nullable data.
 */
package com.mivizo.business.apisdk.client.bean

data class ApiResponse<T>(
    var code: Int,
    var message: String?,
    var data: T?
)
