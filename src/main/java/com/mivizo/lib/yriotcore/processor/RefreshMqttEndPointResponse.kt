/*
 * Fetches the MQTT endpoint once and emits it into the receiving flow only when its code is 2000;
 * a missing response or any other code throws an exception instead.
 */
package com.mivizo.lib.yriotcore.processor

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.webapi.MqttEndPoint
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<ApiResponse<MqttEndPoint>>.refreshMqttEndPointResponse() {
    val response = IotCoreManager.getApi().getMqttEndPoint()
        .catch<ApiResponse<MqttEndPoint>?> {
            YRLog.info(javaClass.name,"-->> debug refreshMqttEndPoint catch message ${it.message}")
            val message = it.message
            // An error message carrying a response code is parsed back into a response
            if(message != null && message.contains("code")){
                // Parsing the error text back into an ApiResponse lets a failure that carries a
                // server code reach the code check below rather than being lost.
                emit(JsonConvertUtil.convertData(it.message,object : TypeToken<ApiResponse<MqttEndPoint>>(){}))
            } else {
                emit(null)
            }
        }
        .first()
    if(response == null || response.code != 2000){
        throw Exception("Retry")
    }else{
        emit(response)
    }
}
