/*
 * Declares seven Retrofit endpoints: four for device binding, bind status, device info and
 * renaming, and three for the feedback product list, feedback check and feedback creation. All
 * share the same two custom headers, take their paths from DeviceApiConstant, and return a Flow
 * wrapping a YRApiResponse whose payload type differs per call.
 */
package com.mivizo.xconfignet.webapi

import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Device binding and feedback calls of the pairing screens, on the web base with the signed-in
 * signature (ApiSignType 2). Flow return types need a Flow call adapter on the Retrofit instance.
 */
interface IDeviceApi {
    @Headers("BaseUrlName:web", "ApiSignType:2")
    @POST(DeviceApiConstant.API_PATH_OF_DEVICE_BINDING)
    fun bindDevice(@Body body: DeviceBindingBody): Flow<YRApiResponse<Any>>

    @Headers("BaseUrlName:web", "ApiSignType:2")
    @GET(DeviceApiConstant.API_PATH_OF_DEVICE_BIND_STATUS)
    fun getDeviceBindStatus(): Flow<YRApiResponse<DeviceBindStatusResult>>

    /**
     * uuid is sent as a URL-encoded query parameter, so the request path ends in ?uuid= followed
     * by the value.
     */
    @Headers("BaseUrlName:web", "ApiSignType:2")
    @GET(DeviceApiConstant.API_PATH_OF_DEVICE_INFO)
    fun getDeviceInfo(@Query("uuid") uuid: String): Flow<YRApiResponse<BindDevice>>

    @Headers("BaseUrlName:web", "ApiSignType:2")
    @POST(DeviceApiConstant.API_PATH_OF_DEVICE_UPDATE_NAME)
    fun updateDeviceName(@Body body: UpdateDeviceNameBody): Flow<YRApiResponse<Any>>

    @Headers("BaseUrlName:web", "ApiSignType:2")
    @GET(DeviceApiConstant.API_PATH_OF_FEEDBACK_PRODUCT)
    fun getFeedbackProduct(): Flow<YRApiResponse<List<FeedbackProductResult>>>

    @Headers("BaseUrlName:web", "ApiSignType:2")
    @GET(DeviceApiConstant.API_PATH_OF_FEEDBACK_CHECK)
    fun feedbackCheck(): Flow<YRApiResponse<Any>>

    /**
     * The body object is serialized into the request by the converter set on the Retrofit
     * instance.
     */
    @Headers("BaseUrlName:web", "ApiSignType:2")
    @POST(DeviceApiConstant.API_PATH_OF_FEEDBACK_CREATE)
    fun feedbackCreate(@Body body: FeedbackCreateBody): Flow<YRApiResponse<Any>>
}
