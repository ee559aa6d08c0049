/*
 * Wraps the security service's decode and encode routes. Each returns the service's string result
 * only when the response code is 1000 and the parsed result is non-empty.
 */
package com.mivizo.yrpannelkit.utils

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

object YREncryptHelper {
    fun decode(data:String):String{
        // On failure or empty output, decode returns an empty string, while encode returns its
        // input unchanged.
        var returnData = ""
        val response = YRMiddleServiceManager.request("yrcx://yrsecurityservice/decode_content", mapOf("data" to data))
        YRLog.d(TAG,"-->> ${response.toString()}")
        // A null response fails the safe-call check and takes the fallback.
        if(response?.code == 1000){
            if(DataFormatUtil.parseString(response.responsed).isNotEmpty()){
                returnData = DataFormatUtil.parseString(response.responsed)
            }
        }
        return returnData
    }

    fun encode(data:String):String{
        var returnData = data
        val response = YRMiddleServiceManager.request("yrcx://yrsecurityservice/encode_content", mapOf("data" to data))
        YRLog.d(TAG,"-->> ${response.toString()}")
        if(response?.code == 1000){
            if(DataFormatUtil.parseString(response.responsed).isNotEmpty()){
                returnData = DataFormatUtil.parseString(response.responsed)
            }
        }
        return returnData
    }
}
