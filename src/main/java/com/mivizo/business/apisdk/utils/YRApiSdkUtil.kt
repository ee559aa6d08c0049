/*
 * Helpers for building requests and reporting errors. They turn a failure into a ResponseModel,
 * choose a host tag and signing type from the request URL when the caller gave none, and encode
 * parameters as a JSON body. The host tag and signing type choices rely on URL checks in
 * YRApiConfigure.
 */
package com.mivizo.business.apisdk.utils

import com.mivizo.apisdk.retrofit.adapter.FlowCallCancellationException
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.define.HTTP_GLOBAL
import com.mivizo.business.apisdk.client.define.HTTP_S3
import com.mivizo.business.apisdk.client.define.HTTP_WEB
import com.mivizo.business.apisdk.client.define.HttpCode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object YRApiSdkUtil {

    fun toResponseModel(throwable: Throwable): ResponseModel {
        val responseModel = ResponseModel(HttpCode.HTTP_ERROR)
        // Only FlowCallCancellationException is read further; any other throwable yields code -100
        // with empty msg and data.
        if (throwable !is FlowCallCancellationException) {
            return responseModel
        }
        val ex = throwable as FlowCallCancellationException
        // A missing response keeps -100. msg wraps the message in explanatory text, while data
        // keeps the raw message.
        responseModel.httpCode = ex.response?.code() ?: HttpCode.HTTP_ERROR
        responseModel.msg = buildErrorMessage(ex.message ?: "")
        responseModel.data = ex.message ?: ""
        return responseModel
    }

    /**
     * 默认使用web域名
     */
    fun resolveHostTag(hostTag: String, url: String): String {
        var finalHostTag = hostTag
        // A tag that exists as an env key is kept as given. Otherwise the URL checks pick global
        // first, then S3, and fall back to web.
        if (!YRApiConfigure.hasEnvKey(hostTag)) {
            when {
                YRApiConfigure.isGlobalUrl(url) -> finalHostTag = HTTP_GLOBAL
                YRApiConfigure.isS3Url(url) -> finalHostTag = HTTP_S3
                else -> finalHostTag = HTTP_WEB
            }
        }
        return finalHostTag
    }

    /**
     * 解析请求公共头参数类型
     */
    fun resolveType(type: String, url: String): String {
        var finalType = type
        if (type.isEmpty()) {
            // For an empty type, URLs called before login get "1" and all others get "2". These
            // values match the ApiSignType cases handled in YRInterceptRequestProxy.
            finalType = if (YRApiConfigure.isBeforeLoginUrl(url)) "1" else "2"
        }
        return finalType
    }

    /**
     * 建立请求参数Body
     */
    fun buildRequestBody(paramMap: Map<String, Any?>?): RequestBody {
        var jsonBody = JsonConvertUtil.convertToJson(paramMap)
        // A null JSON result gives an empty body instead of failing.
        if (jsonBody == null) jsonBody = ""
        return jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 构建错误信息
     */
    fun buildErrorMessage(msg: String?): String {
        return "200代表http请求成功，100～199、300~500代表http错误码，http 状态码可参考：https://developer.mozilla.org/zh-CN/docs/Web/HTTP/Status；-100代表其他错误；\n 错误信息：$msg"
    }
}
