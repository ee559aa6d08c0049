/*
 * Rewrites outgoing OkHttp requests for the base proxy by swapping the configured base URL for a
 * host chosen by tag and by adding common headers. applyBaseUrl maps a tag to a host URL through
 * YRApiConfigure, then does a plain string replace of the configured base URL inside the full
 * request URL. addCommonHeaders appends extension headers, appid and timestamp, then adds a
 * signature or Authorization header depending on the ApiSignType header the caller set. Host and
 * credential values are read from YRApiConfigure again on each call.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.apisdk.client.proxy.AbstractInterceptRequestProxy
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.define.HTTP_GLOBAL
import com.mivizo.business.apisdk.client.define.HTTP_S3
import com.mivizo.business.apisdk.client.define.HTTP_WEB
import com.mivizo.business.apisdk.utils.encrypt.EncryptUtil
import com.mivizo.logger.xlog.XLogHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class YRInterceptRequestProxy : AbstractInterceptRequestProxy() {

    override fun applyBaseUrl(baseUrlName: String?, request: Request?): Request? {
        val processedRequest = if (baseUrlName.isNullOrEmpty()) request
        else replaceBase(baseUrlName, request)
        return processedRequest
    }

    override fun addCommonHeaders(request: Request?): Request? {
        if (request == null) {
            return request
        }
        val builder: Request.Builder = request.newBuilder()
        val headers: Map<String, Any> = YRApiConfigure.getExtensionHeaders()
        // addHeader appends rather than replaces, so a key already on the request is sent twice.
        headers.forEach { (key, value) ->
            builder.addHeader(key, value.toString())
        }
        builder.addHeader("appid", YRApiConfigure.getAppId())
        // The timestamp is read once so that the header and the signature use the same seconds
        // value.
        val timestamp = YRApiConfigure.getCurrentTimeSeconds()
        builder.addHeader("timestamp", timestamp.toString())
        // "1" signs secret, appid and timestamp. "2" also signs uid and api token and sends both
        // as headers. "auth" sends Authorization instead. Any other value, including a missing
        // header, adds no signature, and the ApiSignType header itself stays on the request.
        when (request.header("ApiSignType")) {
            "1" -> builder.addHeader("sign", EncryptUtil.signWithTimestamp(YRApiConfigure.getSecret(), YRApiConfigure.getAppId(), timestamp))
            "2" -> {
                builder.addHeader("sign", EncryptUtil.signRequest(YRApiConfigure.getSecret(), YRApiConfigure.getAppId(), timestamp, YRApiConfigure.getUid(), YRApiConfigure.getApiToken()))
                builder.addHeader("uid", YRApiConfigure.getUid())
                builder.addHeader("api-token", YRApiConfigure.getApiToken())
            }
            "auth" -> builder.addHeader("Authorization", YRApiConfigure.getAuthorization()) // 鉴权信息
        }
        return builder.build()
    }

    /**
     * 替换域名地址
     */
    private fun replaceBase(baseUrlName: String, request: Request?): Request? {
        return when (baseUrlName) {
            // getGlobalBaseUrl reads the same value as getConfiguredBaseUrl, so for this tag the
            // URL text comes back unchanged.
            HTTP_GLOBAL -> replaceRequestBaseUrl(request, getGlobalBaseUrl())
            HTTP_S3 -> replaceRequestBaseUrl(request, getS3BaseUrl())
            HTTP_WEB -> replaceRequestBaseUrl(request, getWebBaseUrl())
            else -> {
                // Other tags are looked up as environment keys; a null or empty value leaves the
                // request as it is.
                val baseUrl = getBaseUrlByName(baseUrlName)
                if (baseUrl.isNullOrEmpty()) request else replaceRequestBaseUrl(request, baseUrl)
            }
        }
    }

    /**
     * 将请求地址中的配置域名替换为指定域名
     */
    private fun replaceRequestBaseUrl(request: Request?, baseUrl: String): Request? {
        if (request == null) {
            return null
        }
        // The replace works on the whole URL string and swaps every occurrence. If the configured
        // base is absent, the URL is unchanged. For example, configured base A and target B turn
        // A/v1/x into B/v1/x. toHttpUrl throws if the result is not a valid URL.
        val newRequest = request.newBuilder()
            .url(request.url.toString().replace(getConfiguredBaseUrl(), baseUrl).toHttpUrl())
            .build()
        XLogHelper.d(this.javaClass.name, "-->> debug replaceRequestBaseUrl real request url ${newRequest.url}")
        return newRequest
    }

    /**
     * 获取请求域名
     */
    private fun getConfiguredBaseUrl(): String {
        return YRApiConfigure.getBaseUrl()
    }

    /**
     * 获取全球环境域名
     */
    private fun getGlobalBaseUrl(): String {
        return YRApiConfigure.getBaseUrl()
    }

    /**
     * 根据名称获取请求域名
     */
    private fun getBaseUrlByName(urlName: String): String? {
        return YRApiConfigure.getEnvString(urlName)
    }

    /**
     * 获取S3域名
     */
    private fun getS3BaseUrl(): String {
        return YRApiConfigure.getS3BaseUrl()
    }

    /**
     * 获取WEB域名
     */
    private fun getWebBaseUrl(): String {
        return YRApiConfigure.getWebBaseUrl()
    }
}
