/*
 * A generic Retrofit service: each call supplies its own relative path through @Url, a header map,
 * and either query parameters or a request body. It gets the raw ResponseBody back as a Flow via
 * the FlowCallAdapterFactory that YRApiManager installs.
 */
package com.mivizo.apisdk.api

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Requests to any path of the gateway; the headers BaseUrlName and ApiSignType pick the host and
 * the signing (see AbstractInterceptRequestProxy).
 */
interface IYRApiRequest {

    @GET
    fun requestGet(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Flow<ResponseBody>

    @POST
    fun requestPost(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Flow<ResponseBody>

    @PUT
    fun requestPut(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Flow<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun requestDelete(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Flow<ResponseBody>
}
