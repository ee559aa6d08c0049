/*
 * Exposes the repository's upload-name-and-connect flow as LiveData for the save-name screen.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.savename

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.a
import com.mivizo.yruibusiness.base.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class IotSaveNameViewModel : RequestViewModel() {

    /**
     * The repository flow runs upstream on the IO dispatcher and is chained with the inherited
     * loadingFlow and exceptionFlow.
     */
    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> =
        IotPairRepository.uploadNameAndConnection(uuid, name)
            .flowOn(Dispatchers.IO)
            .d(loadingFlow)
            .a(exceptionFlow)
            .asLiveData()
}
