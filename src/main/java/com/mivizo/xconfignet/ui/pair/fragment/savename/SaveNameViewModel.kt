/*
 * Holds the requests behind the save-name step. The two upload methods run a repository flow
 * upstream on the IO dispatcher and chain it through d and a with the inherited loadingFlow and
 * exceptionFlow. Each then exposes the result as LiveData for the fragment to observe. The rename
 * method instead reports through a caller-supplied LiveData.
 */
package com.mivizo.xconfignet.ui.pair.fragment.savename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.xconfignet.repository.uploadNameAndConnectionFlow
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.a
import com.mivizo.yruibusiness.base.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SaveNameViewModel : RequestViewModel() {
    /**
     * Must be assigned before saveName is called, or the lateinit access throws.
     */
    lateinit var deviceId: String
    var name = MutableLiveData<String>()

    /**
     * asLiveData starts collecting only when the returned LiveData gets an active observer.
     */
    fun saveName(name: String): LiveData<YRApiResponse<Any>> = PairRepository.updateDeviceName(deviceId, name).flowOn(Dispatchers.IO)
        .d(loadingFlow)
        .a(exceptionFlow)
        .asLiveData()

    /**
     * The emitted string is the colon-separated list of completed steps that SaveNameFragment
     * parses.
     */
    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> =
        uploadNameAndConnectionFlow(uuid, name)
        .flowOn(Dispatchers.IO)
        .d(loadingFlow)
        .a(exceptionFlow)
        .asLiveData()

    /**
     * No value is returned; the outcome is delivered through renameLoadingState.
     */
    fun startRenameTyDevice(uuid: String, name: String, renameLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>) {
        viewModelScope.runScopeTask(renameLoadingState, {
            PairRepository.updateTyDeviceName(uuid, name)
        }, {
            // The result is marked SUCCESS, and a null argument becomes false data.
            ScopeTaskResult<Boolean>().apply {
                setState("SUCCESS")
                setData(it ?: false)
            }
        })
    }
}
