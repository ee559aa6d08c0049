/*
 * Reads the current Wi-Fi SSID off the main thread and reports it, tagged with the caller's action
 * string, through a LiveData the caller supplies. An exception while reading is caught in the flow
 * and turns into null, which the mapping step reports as an empty SSID.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.yruibusiness.base.RequestViewModel
import com.dylanc.longan.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class CfgnwViewModel : RequestViewModel()  {

    /**
     * 查询SSID
     *
     * @param action 操作类型
     * @param loadingState 数据
     */
    fun querySsid (action: String, loadingState: MutableLiveData<ScopeTaskResult<Map<String,String>>>) {
        viewModelScope.runScopeTask(loadingState, {
            flow<String?> {
                emit(NetUtil.getSSIDAuto(application))
            }.flowOn(Dispatchers.IO).catch {
                emit(null)
            }
        }, { ssid ->
            val map = mutableMapOf<String, String>()
            // Echoing the action lets an observer shared by several queries tell them apart. For
            // example, action "x" with no SSID gives {ACTION: "x", SSID: ""}.
            map[CFGNW_VM_KEY_QUERY_SSID_ACTION] = action
            map[CFGNW_VM_KEY_QUERY_RESULT_SSID] = ssid ?: ""
            ScopeTaskResult<Map<String, String>>().apply {
                state = "SUCCESS"
                data = map
            }
        })
    }
}

const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"

const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"
