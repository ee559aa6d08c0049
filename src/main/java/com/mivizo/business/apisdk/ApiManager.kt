/*
 * Fronts YRApiManager and YRApiConfigure. initBaseUrl registers the base URL with request and
 * response proxies, after which createService and getApiRequest hand out clients. The env map held
 * by YRApiConfigure is set, cleared or read here.
 */
package com.mivizo.business.apisdk

import com.mivizo.apisdk.YRApiManager
import com.mivizo.apisdk.api.IYRApiRequest
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.proxy.YRInterceptRequestProxy
import com.mivizo.business.apisdk.client.proxy.YRInterceptResponseProxy

object ApiManager {

    fun initBaseUrl(baseUrl: String) {
        YRApiManager.initBaseUrl(
            baseUrl = baseUrl,
            requestProxy = YRInterceptRequestProxy(),
            responseProxy = YRInterceptResponseProxy()
        )
    }

    /**
     * Needs initBaseUrl first.
     */
    fun <T : Any> createService(serviceClass: Class<T>): T {
        // Throws IllegalStateException when YRApiManager returns null for the service, and the
        // message blames a missing initBaseUrl call.
        return YRApiManager.createService(serviceClass)
            ?: throw IllegalStateException("ApiManager.initBaseUrl has not been called")
    }

    fun clearEnv() {
        ApiManager.log("before clearEnv")
        YRApiConfigure.clearEnvMap()
        ApiManager.log("after clearEnv")
    }

    @Suppress("UNCHECKED_CAST")
    fun updateEnvMap(envMap: Map<String, Any?>?): ApiManager {
        ApiManager.log("before updateEnvMap")
        // A null map is passed on as an empty map, and returning this lets calls be chained.
        YRApiConfigure.setEnvMap((envMap ?: emptyMap()) as Map<String, Any>)
        ApiManager.log("after updateEnvMap")
        return this
    }

    fun getEnvMap(): Map<String, Any>? {
        return YRApiConfigure.getEnvMap()
    }

    fun getApiRequest(): IYRApiRequest {
        return YRApiManager.getApiRequest()
    }

    fun log(tag: String?) {
    }
}
