/*
 * Declares two Retrofit POST endpoints that serialize the given body and return a Flow of
 * unspecified element type.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IGeneralApi {
    /**
     * Each method carries its own fixed header pair, which Retrofit adds to every call of that
     * method.
     */
    @Headers("BaseUrlName:web", "ApiSignType:2")
    @POST("share/feedback")
    fun sharingFeedback(@Body body: SharingFeedbackBody):Flow<*>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @POST("user/device/share/response")
    fun deviceSharingResponse(@Body body: DeviceSharingActionBody):Flow<*>
}
