/*
 * Retrofit endpoints for account deletion: status and cancel return RxJava Singles, while send,
 * verify and submit are suspend calls taking a map body.
 */
package com.dorbevo.network.account

import com.dorbevo.network.base.bean.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Single

interface DeleteAccountService {
    @GET("delete_account/status")
    fun getDeleteAccountStatus(): Single<BaseResponse<DeleteAccountStatus>>

    @POST("delete_account/cancel")
    fun cancelDeleteAccount(): Single<BaseResponse<CancelDeleteStatus>>

    @POST("delete_account/send")
    suspend fun sendCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<*>

    @POST("delete_account/verify")
    suspend fun verifyCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<*>

    @POST("delete_account/submit")
    suspend fun submitDeleteAccount(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<*>
}
