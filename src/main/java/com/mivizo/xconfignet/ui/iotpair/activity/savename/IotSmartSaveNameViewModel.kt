/*
 * Sends a device's new name by one of two paths. The repository path is a flow that reports
 * loading and errors into the base RequestViewModel's flows and is returned as LiveData. The
 * middle service route reduces its reply to one of two status strings, which it hands to a
 * callback.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.savename

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.withException
import com.mivizo.yruibusiness.base.withLoading
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class IotSmartSaveNameViewModel : RequestViewModel() {


    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> {
        // The upload runs on the IO dispatcher, and asLiveData collects it only while the LiveData
        // has an active observer.
        val flow = IotPairRepository.uploadName(uuid, name).flowOn(Dispatchers.IO)
            .withLoading(loadingFlow)
            .withException(exceptionFlow)
        return flow.asLiveData()
    }

    fun updateTuyaDeviceName(uuid: String, name: String, callback: (String) -> Unit) {
        val map = mutableMapOf<String, String>().apply {
            put("uuid", uuid)
            put("name", name)
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/update_device_name", map) {
            // Any reply other than code 1000 keeps the fail status, and so does a null reply. Only
            // a 1000 reply whose JSON "state" parses as true gives "upload_name".
            var code = "upload_name_fail"
            if (it?.code == 1000) {
                code = it.responsed as String
                XLogHelper.debug(javaClass.name, "-->> debug updateTuyaDeviceName code = ${it.code} data = $code")
                val inputMap = JsonConvertUtil.convertData<Map<String, Any>>(code, object : TypeToken<Map<String, Any>>() {})
                code = if (DataFormatUtil.parseParamAsBoolean(inputMap, "state")) {
                    "upload_name"
                } else {
                    "upload_name_fail"
                }
            }
            callback(code)
        }
    }

}
