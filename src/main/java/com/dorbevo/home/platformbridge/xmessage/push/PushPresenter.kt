/*
 * Sends a user's accept or reject answer for a shared device to the message repository and reports
 * the outcome through an optional LiveData. Each method passes runScopeTask a block that builds
 * the request flow and a mapper that turns the response into a SUCCESS or ERROR result.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.yruibusiness.base.BaseComponentViewModel
import com.dorbevo.home.platformbridge.xmessage.repository.MessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PushPresenter : BaseComponentViewModel() {

    /**
     * accepted -> type 3
     * rejected -> type 2
     */
    fun sendDeviceSharingFeedback(scope: CoroutineScope, msgId: String, shareId: String, isAccepted: Boolean, loadingState: MutableLiveData<ScopeTaskResult<Any>>?) {
        runScopeTask(
            scope, loadingState,
            {
                // msgId and shareId go through String.toInt, so a non-numeric id throws
                // NumberFormatException when the block runs.
                MessageRepository.feedbackDeviceSharing(
                    msgId.toInt(),
                    shareId.toInt(),
                    if (isAccepted) 3 else 2
                ) as Flow<YRApiResponse<Any>?>
            },
            { response: YRApiResponse<Any>? ->
                ScopeTaskResult<Any>().also {
                    // Only code 1000 counts as success here; a null response or any other code,
                    // such as 2000, gives ERROR.
                    it.state = if (response != null && response.code == 1000) "SUCCESS" else "ERROR"
                }
            }
        )
    }


    fun sendIotDeviceSharingFeedback(
        scope: CoroutineScope,
        shareId: String,
        isAccepted: Boolean,
        loadingState: MutableLiveData<ScopeTaskResult<Any>>?
    ) {
        runScopeTask(
            scope, loadingState,
            {
                // The answer is sent as the word "accept" or "reject" rather than as a numeric
                // type.
                MessageRepository.feedbackIotDeviceSharing(
                    DataFormatUtil.parseInt(shareId),
                    if (isAccepted) "accept" else "reject"
                ) as Flow<ApiResponse<Any>?>
            },
            { response: ApiResponse<Any>? ->
                ScopeTaskResult<Any>().also {
                    // This call treats 2000 as success, not the 1000 checked by the other feedback
                    // call.
                    it.state = if (response != null && response.code == 2000) "SUCCESS" else "ERROR"
                }
            }
        )
    }
}
