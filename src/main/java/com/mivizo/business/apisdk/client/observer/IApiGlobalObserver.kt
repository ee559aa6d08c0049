package com.mivizo.business.apisdk.client.observer

import android.os.Bundle

/**
 * 接口返回错误码全局监听
 */
interface IApiGlobalObserver {
    /**
     * 接口返回错误码回调
     * @param errorKey 错误码的key
     * @param params 错误码相关参数信息
     */
    fun onApiResponse(errorKey: String?, params: Bundle?)
}
