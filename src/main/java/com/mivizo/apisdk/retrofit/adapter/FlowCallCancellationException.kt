package com.mivizo.apisdk.retrofit.adapter

import retrofit2.Response

/**
 * A request of a Flow call that did not succeed: [response] holds the HTTP answer when the
 * server gave one, and is null when the request never got an answer.
 */
class FlowCallCancellationException(
    val response: Response<*>?,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
