/*
 * Runs three asynchronous lookups and publishes each outcome as a ScopeTaskResult in LiveData: a
 * device register code, a feedback product list and the phone's current Wi-Fi SSID. The register
 * code and SSID go into LiveData the caller supplies, while products go into the shared
 * feedbackProductLoadingState field. The product and SSID lookups go through runScopeTask on
 * viewModelScope, and their callbacks turn the raw result into state and data.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.yruibusiness.base.RequestViewModel
import com.dylanc.longan.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Suppress("MemberVisibilityCanBePrivate")
open class IotCfgnwViewModel : RequestViewModel() {

    val feedbackProductLoadingState = MutableLiveData(ScopeTaskResult<List<FeedbackProductResult>>())

    /**
     * Sets START at once, before the repository call. The repository callback later sets SUCCESS
     * with the code, and this method never sets ERROR.
     */
    fun createDeviceRegisterCode(lifecycleOwner: LifecycleOwner, loadingState: MutableLiveData<ScopeTaskResult<String>>){
        val scopeTaskResult = ScopeTaskResult<String>()
        scopeTaskResult.state = ScopeTaskResult.State.START
        loadingState.value = scopeTaskResult

        IotPairRepository.createDeviceRegisterCode(lifecycleOwner){

            // Builds a new result instead of changing scopeTaskResult, so observers receive a
            // distinct value for the SUCCESS step.
            val successResult = ScopeTaskResult<String>()
            successResult.state = ScopeTaskResult.State.SUCCESS
            successResult.data = it

            loadingState.value = successResult
        }
    }

    fun loadFeedbackProduct(){
        runScopeTask(
            scope = viewModelScope,
            loadingState = feedbackProductLoadingState,
            call = { IotPairRepository.loadFeedbackProduct() },
            callback = { it ->
                ScopeTaskResult<List<FeedbackProductResult>>().apply {
                    // Only a response code of 1000 gives SUCCESS, and any other code or a null
                    // response gives ERROR. Data is copied in either case, so it is null when the
                    // response is null.
                    state = if(it?.code == 1000) ScopeTaskResult.State.SUCCESS else ScopeTaskResult.State.ERROR
                    data = it?.data
                }
            }
        )
    }

    /**
     * The action is echoed back in the result map, so observers sharing one loadingState can match
     * each SSID to its request.
     */
    fun querySsid(action: String, loadingState: MutableLiveData<ScopeTaskResult<Map<String, String>>>){

        runScopeTask(
            viewModelScope,
            loadingState,
            call = {
                flow<String?> {
                    // flowOn runs this read on IO. The catch placed after it turns any upstream
                    // exception into a null emission.
                    emit(NetUtil.getSSIDAuto(application))
                }.flowOn(Dispatchers.IO).catch {
                    emit(null)
                }
            },
            callback = {
                ScopeTaskResult<Map<String, String>>().apply {
                    state = ScopeTaskResult.State.SUCCESS
                    data = mapOf(
                        CFGNW_VM_KEY_QUERY_SSID_ACTION to action,
                        CFGNW_VM_KEY_QUERY_RESULT_SSID to (it ?: "")
                    )
                }
            }
        )
    }

}

const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"

const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"

const val CFGNW_VM_KEY_REGISTER_CHECK_TYPE_CONTINUE_WHEN_FAIL = "CONTINUE_WHEN_FAIL"
