/*
 * Sends sharing feedback to the server through MessageApiHelper, in two request forms. Each method
 * returns a cold flow. Nothing is sent until the flow is collected. On collection, it builds a
 * request body, takes the API's first reply and emits that reply as its single value, or null when
 * the request fails.
 */
package com.dorbevo.home.platformbridge.xmessage.repository

import androidx.annotation.WorkerThread
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.dorbevo.home.platformbridge.xmessage.webapi.DeviceSharingActionBody
import com.dorbevo.home.platformbridge.xmessage.webapi.MessageApiHelper
import com.dorbevo.home.platformbridge.xmessage.webapi.SharingFeedbackBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class MessageRemoteDataSource {

    @WorkerThread
    fun feedbackDeviceSharing(msgId: Int, shareId: Int, status: Int): Flow<YRApiResponse<Any>?> = flow {
        val body = SharingFeedbackBody(msgId, shareId, status)
        // A failed request yields null instead of an error
        val response = MessageApiHelper.getApi().sharingFeedback(body)
            .catch {
                emit(null)
            }
            .first()
        // Generics are erased, so this cast checks only the wrapper class, and null passes
        // through.
        emit(response as YRApiResponse<Any>?)
    }

    @WorkerThread
    fun feedbackIotDeviceSharing(shareId: Int, status: String): Flow<ApiResponse<Any>?> = flow {
        val body = DeviceSharingActionBody(shareId, status)
        // A failed request yields null instead of an error
        val response = MessageApiHelper.getApi().deviceSharingResponse(body)
            .catch {
                emit(null)
            }
            .first()
        emit(response as ApiResponse<Any>?)
    }
}
