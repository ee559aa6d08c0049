/*
 * Checks a response body for a business error code. The body is parsed as YRApiResponse, its code
 * is mapped to an error key through YRApiConfigure, and a matched key is sent to
 * YRApiObserverManager.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.apisdk.client.proxy.AbstractInterceptResponseProxy
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.observer.YRApiObserverManager

class YRInterceptResponseProxy : AbstractInterceptResponseProxy() {
    override fun handleResponse(respContent: String) {
        try {
            val response: YRApiResponse<*>? = JsonConvertUtil.convertData(respContent, YRApiResponse::class.java)
            // A null response or code becomes the text "null", which is not empty and so is looked
            // up like any other code. Parse failures are ignored.
            handleErrorCode(response?.code.toString())
        } catch (ex: Exception) {
        }
    }

    /**
     * 处理返回的错误码
     */
    private fun handleErrorCode(errorCode: String?) {
        if (errorCode.isNullOrEmpty()) {
            return
        }
        val errorKey = YRApiConfigure.findErrorKeyByCode(errorCode)
        if (errorKey.isNullOrEmpty()) {
            return
        }
        YRApiObserverManager.notifyObserver(errorKey, null)
    }
}
