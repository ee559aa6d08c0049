package com.mivizo.apisdk.client.proxy

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads each answer's body, e.g. for error codes, before it goes on to the caller unchanged.
 */
abstract class AbstractInterceptResponseProxy : Interceptor {

    abstract fun handleResponse(respContent: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.peekBody(MAX_PEEK_BYTES).string()
        if (body.isNotEmpty()) {
            handleResponse(body)
        }
        return response
    }

    private companion object {
        const val MAX_PEEK_BYTES = 1024L * 1024L
    }
}
