/*
 * Callback invoked with a granted flag and a home id. When granted, it asks the middle service to
 * start device activation with the given mode and model, then turns the asynchronous reply into a
 * ScanningResult. A reply with code 1000 and a true state yields type 1 with device, product and
 * category ids. Any other reply, including null, yields type 0 with timeOver set. Either way, the
 * result is posted to the view model's scanningLoadingState as SUCCESS.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TuyaActivatorModel
import com.mivizo.xconfignet.repository.IotPairRepository
import com.google.gson.reflect.TypeToken

class TuyaActivatorAction(
    private val activatorMode: String,
    private val activatorModel: TuyaActivatorModel,
    private val viewModel: IotPairViewModel
) : (Boolean, Long) -> Unit {
    override fun invoke(granted: Boolean, homeId: Long) {
        // When not granted, nothing is requested and scanningLoadingState is left unchanged.
        if (granted) {
            YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_tuya_activator", mutableMapOf<String, String>().apply {
                put("activator_mode", activatorMode)
                // The shared model is mutated before serializing so the JSON carries the home id
                // and timeout; the change stays on the model afterwards.
                activatorModel.homeId = homeId
                // Converts the limit to milliseconds in Long arithmetic, e.g. 60 becomes 60000.
                activatorModel.timeout = IotPairRepository.SCANNING_TIME_LIMIT * 1000L
                // A null serialization result is sent as an empty string.
                put("activator_model", JsonConvertUtil.convertToJson(activatorModel) ?: "")
            }) { response ->
                handleActivatorResponse(viewModel, response)
            }
        }
    }
    private fun handleActivatorResponse(viewModel: IotPairViewModel, response: YRMiddleServiceResponse<*>?) {
        val scanningResult = ScanningResult()
        // Only code 1000 is parsed; null or any other code falls to the timeout branch.
        if (response != null && response.code == 1000) {
            val code = response.code
            // The cast requires a String payload; any other type throws here.
            val data = response.responsed as String
            XLogHelper.d(viewModel.javaClass.name, "-->> debug startTuyaActivator start_tuya_activator code = $code data = $data")
            val dataMap = JsonConvertUtil.convertData(data, object : TypeToken<Map<String, Any>>() {})
            // The state flag decides between a found device (type 1) and a timeout (type 0).
            if (DataFormatUtil.parseParamAsBoolean(dataMap, "state")) {
                scanningResult.type = 1
                scanningResult.uuid = DataFormatUtil.parseParamAsString(dataMap, "dev_id")
                scanningResult.productId = DataFormatUtil.parseParamAsString(dataMap, "product_id")
                scanningResult.productCategory = DataFormatUtil.parseParamAsString(dataMap, "product_category")
            } else {
                scanningResult.type = 0
                scanningResult.timeOver = true
            }
        } else {
            scanningResult.type = 0
            scanningResult.timeOver = true
        }
        // Uses setValue, which LiveData only permits on the main thread.
        viewModel.scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
            state = "SUCCESS"
            data = scanningResult
        }
    }
}
