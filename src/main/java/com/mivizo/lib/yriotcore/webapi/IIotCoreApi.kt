/*
 * Retrofit service for the IoT core backend. It covers device listing and registration, device,
 * model and user tags, upgrade and OTA info, sharing, device shadow, product models, unbinding and
 * forced updates. Each method sends BaseUrlName and ApiSignType headers. Most use iot_core_baseurl
 * with auth, the two account lookups use global with type 1, and getUserRead uses web with type 2.
 * The global account lookups return YRApiResponse and all other calls return ApiResponse, each
 * wrapped in a Flow.
 */
package com.mivizo.lib.yriotcore.webapi

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IIotCoreApi {
    /**
     * Posts with no request body, and the register code comes back in the response payload.
     */
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @POST("user/register_code")
    fun createDeviceRegisterCode(
    ): Flow<ApiResponse<DeviceRegisterCodeResult>>

    /**
     * 获取用户设备列表
     */
    @GET("user/devices")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun userDevices(): Flow<ApiResponse<List<IotDevice>>>

    /**
     * Returns a list, so callers must handle zero or several register results.
     */
    @GET("user/last_register_result")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getDeviceRegisterResult(): Flow<ApiResponse<List<DeviceRegisterResult>>>

    /**
     * Unlike the iot core calls, this uses the global base URL, signing type 1 and the
     * YRApiResponse wrapper.
     */
    @GET("user/account")
    @Headers("BaseUrlName:global", "ApiSignType:1")
    fun getUserAccount(@Query("uid") uid: String): Flow<YRApiResponse<UserAccountResult>>

    @GET("user/mqtt_endpoint")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getMqttEndPoint(): Flow<ApiResponse<MqttEndPoint>>

    /**
     * Returns the same list type as userDevices, but from the user/bff/devices path.
     */
    @GET("user/bff/devices")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getUserDevices(
    ): Flow<ApiResponse<List<IotDevice>>>

    /**
     * model_id fills the {model_id} path segment, filter goes in the query string, and the tags
     * come back as an untyped map.
     */
    @GET("user/model/{model_id}/tag")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getProductModelTag(
        @Path("model_id") model_id: String,
        @Query("filter") filter: String,
    ): Flow<ApiResponse<Map<String, Any>>>

    @GET("user/device/tag")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getDeviceTag(
        @Query("device_id") device_id: String,
        @Query("filter") filter: String,
    ): Flow<ApiResponse<Map<String, Any>>>

    /**
     * The serialized DeviceTagBody becomes the PUT body, and the response payload is left untyped
     * as Any.
     */
    @PUT("user/device/tag")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun updateDeviceTag(@Body tag: DeviceTagBody): Flow<ApiResponse<Any>>

    @GET("user/tag")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getUserTag(
        @Query("filter") filter: String,
    ): Flow<ApiResponse<Map<String, Any>>>

    @PUT("user/tag")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun updateUserTag(@Body tag: @JvmSuppressWildcards Map<String, Any>): Flow<ApiResponse<Any>>

    @GET("user/upgrade")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getDeviceUpgradeInfo(
        @Query("device_id") device_id: String,
        @Query("software_version") software_version: String,
    ): Flow<ApiResponse<DeviceUpgradeInfoResult>>

    /**
     * lang is sent as the Accept-Language header on each call, so the caller picks the language of
     * the returned OTA info.
     */
    @GET("user/ota")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getOtaInfo(
        @Header("Accept-Language") lang: String,
        @Query("device_id") device_id: String,
        @Query("version") version: String,
    ): Flow<ApiResponse<DeviceOtaInfoResult>>

    /**
     * This is the only endpoint on the web base URL with signing type 2.
     */
    @GET("user/read")
    @Headers("BaseUrlName:web", "ApiSignType:2")
    fun getUserRead(): Flow<ApiResponse<Any>>

    @HTTP(hasBody = true, method = "DELETE", path="user/device/share")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun deleteSharingDevice(
        @Body action: DeleteSharingDeviceBody
    ): Flow<ApiResponse<Any>>

    /**
     * The share path is reused: PUT adds a share, DELETE removes one and GET lists one device's
     * shares.
     */
    @PUT("user/device/share")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun shareDevice(
        @Body action: DeviceShareBody
    ): Flow<ApiResponse<Any>>

    @POST("user/device/share/response")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun handleSharingDevice(
        @Body action: DeviceSharingActionBody
    ): Flow<ApiResponse<Any>>

    @GET("user/device/share")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getShareOutDevices(
        @Query("device_id") device_id: String,
    ): Flow<ApiResponse<List<ShareIotDevice>>>

    /**
     * Paged: page, page_size and order are forwarded unchanged as query parameters.
     */
    @GET("user/device/share/me")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getSharingDevices(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Query("order") order: String,
    ): Flow<ApiResponse<List<ShareIotDevice>>>

    @GET("account/tuya") // 获取uid
    @Headers("BaseUrlName:global", "ApiSignType:1")
    fun getUserUid(
        @Query("account") account: String,
    ): Flow<YRApiResponse<UserUidResult>>

    @GET("user/device/shadow/{device_id}") // 获取用户device影子
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getDeviceShadow(
        @Path("device_id") device_id: String,
    ): Flow<ApiResponse<Map<String, Any>>>

    /**
     * Paged like getSharingDevices, but the response is a single IotProductModel rather than a
     * list.
     */
    @GET("user/model") // 获取产品型号
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun getProductModels(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Query("order") order: String
    ): Flow<ApiResponse<IotProductModel>>

    /**
     * The device id travels in a POST body here rather than as a query parameter.
     */
    @POST("user/unbind")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun unbindDevice(@Body data: DeviceUnbindBody): Flow<ApiResponse<Any>>

    /**
     * Both repair flags in ForceUpdateDeviceBody default to false, so callers set only the ones
     * they need.
     */
    @POST("user/update_devices")
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    fun forceUpdateDevices(@Body data: ForceUpdateDeviceBody): Flow<ApiResponse<Any>>
}
