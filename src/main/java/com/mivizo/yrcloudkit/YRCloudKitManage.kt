/*
 * Helper object behind YRCloudKit. isRnPannel asks the yrabtestkit service for "cloud_config" and
 * turns its number into "1" or "0". loadPannel serializes the caller's parameters into an
 * initParams entry and calls yrpannelkit's loadpannel asynchronously. It then either passes the
 * response through or starts the Intent it carries from the top activity. Each loadPannel outcome
 * reaches the listener through mainThread.
 */
package com.mivizo.yrcloudkit

import android.content.Intent
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

object YRCloudKitManage {
    private const val  urlKey = "url"
    private const val  uiidKey = "uiid"
    private const val  versionKey = "version"
    private const val  jsbundleMd5Key = "jsbundleMd5"
    private const val  md5Key = "md5"
    private const val  appPlatformVersionKey = "appPlatformVersion"
    private const val  appMainVersionKey = "appMainVersion"
    private const val  initParamsKey = "initParams"

    /**
     * Parses responsed as a JSON object and reads its value field. Values 1 and -9999 both give
     * "1", and any other value, such as 0 or 5, gives "0". A missing or non-numeric value, or
     * unparsable text, throws JSONException and ends in errorData.
     */
    fun isRnPannel(): HashMap<*, *> {
        val parameters = HashMap<String, Any?>()
        parameters["key"] = "cloud_config"
        val response = YRMiddleServiceManager.request("yrcx://yrabtestkit/remotevalue",parameters)
        try {
            val json = JSONObject(response.responsed.toString())
            val result = if(json.getLong("value") == 1L || json.getLong("value") == -9999L) "1" else "0"
            return ResponseData.okData(result)
        } catch (e: JSONException) {
            e.printStackTrace()
            YRLog.e("isRnPannel","yrabtestkit/remotevalue JSONException")
        }
        return ResponseData.errorData("yrcx://yrabtestkit/remotevalue to json error")
    }

    fun loadPannel(isReturnVC: Boolean, parameters: MutableMap<String, Any>?, listener: YRMiddleServiceListener?) {
        parameters?.let {
            // The string is built before the assignment, so the stored JSON holds the entries
            // present at call time.
            parameters[initParamsKey] = "${JsonConvertUtil.convertToJson(parameters)}"
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel",parameters) {
            // Any code other than 1000, or a null response, becomes a parameters error carrying
            // errorMsg, which is null when the response itself is null.
            if (it == null || it.code != 1000) {
                mainThread {
                    listener?.onCall(YRMiddleService.errorParametersResponse(it?.errorMsg))
                }
                return@requestAsync
            }
            if (isReturnVC)
                mainThread {
                    listener?.onCall(it)
                }
             else { //自己解析
                val responsed = it.responsed
                // In open-page mode, responsed must be a map whose "data" entry is an Intent.
                // Otherwise the listener gets an error and nothing is started.
                if (responsed == null || responsed !is Map<*,*>) {
                    mainThread {
                        listener?.onCall(YRMiddleService.errorParametersResponse("responsed ==null && responsed is not  Map<*, *>"))
                    }
                    return@requestAsync
                }
                val data = responsed["data"]
                if (data is Intent){
                    // The Intent is launched from the current top activity before the ok result
                    // with data "ok" is posted.
                    topActivity.startActivity(data)
                    mainThread {
                        listener?.onCall(YRMiddleService.okResponse(ResponseData.okData("ok")))
                    }
                }else
                    mainThread {
                        listener?.onCall(YRMiddleService.errorParametersResponse("intent is not Intent"))
                    }
            }
        }
    }


}
