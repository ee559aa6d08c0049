/*
 * Response holder whose message and data are declared non-null.
 */
package com.mivizo.business.apisdk.client.bean

data class YRApiResponse<T>(
    var code: Int,
    var msg: String,
    var data: T
)
