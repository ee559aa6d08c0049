/*
 * Fetches the feedback product list and submits feedback through the flows of
 * DeviceApiHelper.deviceApi, running the network work on Dispatchers.IO and passing results to
 * caller callbacks. init must be called first, because both calls launch in the stored scope.
 */
package com.mivizo.xconfignet.widget

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.FeedbackCreateBody
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DeviceFeedbackViewModel {

    lateinit var scope: CoroutineScope

    fun init(scope: CoroutineScope) {
        this.scope = scope
    }

    fun loadProductInfo(callback: (product: List<FeedbackProductResult>) -> Unit) {
        // flowOn comes before catch, so only the API flow moves to IO, while catch and the
        // callback run in the scope's own dispatcher.
        scope.launch {
            DeviceApiHelper.deviceApi.getFeedbackProduct()
                .flowOn(Dispatchers.IO)
                .catch<YRApiResponse<List<FeedbackProductResult>>?> { emit(null) }
                .collect { data ->
                    // Only code 1000 carries the products; any other answer or a failed call gives
                    // an empty list.
                    callback(if (data?.code == 1000) data.data else emptyList())
                }
        }
    }

    fun uploadMedia() {
    }

    fun submitFeedback(typeId: Int, productId: Int, email: String, content: String, image: String = "", callback: (String) -> Unit) {

        scope.launch {
            flow {
                // Stays "error" for a null or unlisted check code, and also when the check passes
                // but creation does not return 1000, for example check 1000 and then create 1901.
                var resultContent = "error"
                // firstOrNull takes only the first response; an empty flow yields null, which
                // falls through to "error".
                val checkResult = DeviceApiHelper.deviceApi.feedbackCheck().firstOrNull()
                // 1000: success, 1901: too many feedbacks, 1906: invalid type id
                if (checkResult?.code == 1000) {
                    val body = FeedbackCreateBody(typeId, productId, email, content, image)
                    val result = DeviceApiHelper.deviceApi.feedbackCreate(body).firstOrNull()
                    if (result?.code == 1000) {
                        resultContent = "success"
                    }
                } else if (checkResult?.code == 1901) {
                    resultContent = "feedback_too_much"
                } else if (checkResult?.code == 1906) {
                    resultContent = "feedback_type_id_error"
                }
                emit(resultContent)
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit("error")
                }
                .collect {
                    callback(it)
                }
        }
    }
}
