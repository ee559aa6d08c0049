package com.mivizo.apisdk.client.proxy

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Shapes each request before it is sent. A request names its host in the header BaseUrlName and
 * its signing in ApiSignType; [applyBaseUrl] and [addCommonHeaders] act on them, and both headers
 * are dropped before the request leaves.
 */
abstract class AbstractInterceptRequestProxy : Interceptor {

    abstract fun applyBaseUrl(baseUrlName: String?, request: Request?): Request?

    abstract fun addCommonHeaders(request: Request?): Request?

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val withBase = applyBaseUrl(original.header(HEADER_BASE_URL_NAME), original) ?: original
        val withHeaders = addCommonHeaders(withBase) ?: withBase
        val request = withHeaders.newBuilder()
            .removeHeader(HEADER_BASE_URL_NAME)
            .removeHeader(HEADER_API_SIGN_TYPE)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_BASE_URL_NAME = "BaseUrlName"
        const val HEADER_API_SIGN_TYPE = "ApiSignType"
    }
}
