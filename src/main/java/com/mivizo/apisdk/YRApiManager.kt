/*
 * Keeps one Retrofit instance and a cached IYRApiRequest for the whole app. initBaseUrl must run
 * first. It builds an OkHttp client with 30-second connect, read and write timeouts and the two
 * proxies as interceptors, then replaces Retrofit and clears the cached service. getApiRequest
 * then builds the service under the object's lock and reuses it until the next initBaseUrl.
 */
package com.mivizo.apisdk

import com.mivizo.apisdk.api.IYRApiRequest
import com.mivizo.apisdk.client.proxy.AbstractInterceptRequestProxy
import com.mivizo.apisdk.client.proxy.AbstractInterceptResponseProxy
import com.mivizo.apisdk.retrofit.adapter.FlowCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP gateway: one Retrofit client on the base URL set at start, whose requests pass
 * through the app's request and response proxies.
 */
object YRApiManager {

    private const val TIMEOUT_SECONDS = 30L

    private var retrofit: Retrofit? = null
    private var apiRequest: IYRApiRequest? = null

    fun initBaseUrl(
        baseUrl: String,
        requestProxy: AbstractInterceptRequestProxy,
        responseProxy: AbstractInterceptResponseProxy
    ) {
        // OkHttp runs application interceptors in the order they are added, so the request proxy
        // handles each call before the response proxy does.
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(requestProxy)
            .addInterceptor(responseProxy)
            .build()
        synchronized(this) {
            // A missing trailing slash is appended, because Retrofit rejects a base URL whose path
            // does not end in one.
            retrofit = Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(client)
                .addCallAdapterFactory(FlowCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // Clearing the cache makes the next getApiRequest build the service on the new
            // Retrofit instead of the previous base URL.
            apiRequest = null
        }
    }

    /**
     * The service for [serviceClass]; null before [initBaseUrl].
     */
    fun <T : Any> createService(serviceClass: Class<T>): T? {
        return retrofit?.create(serviceClass)
    }

    fun getApiRequest(): IYRApiRequest {
        synchronized(this) {
            // Returns the cached service when one exists. Otherwise it creates one, or throws
            // IllegalStateException if initBaseUrl has not run, since createService then returns
            // null.
            apiRequest?.let { return it }
            val created = createService(IYRApiRequest::class.java)
                ?: throw IllegalStateException("YRApiManager.initBaseUrl has not been called")
            apiRequest = created
            return created
        }
    }
}
