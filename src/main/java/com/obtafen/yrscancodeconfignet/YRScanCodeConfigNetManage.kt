/*
 * Opens the scan-code network-config panel through the panel kit, and reads a remote value that
 * decides whether that panel is used. loadpannel fills a map with a fixed asset, ui id and
 * version, plus type, deviceType and newDevice from the caller. It serializes that map into
 * initParams and sends an async request. onLoadpannelResponse then either returns the kit's
 * response or starts the Intent found under "data". Each of its branches reports to the caller's
 * listener on the main thread.
 */
package com.obtafen.yrscancodeconfignet

import android.content.Intent
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import org.json.JSONException
import org.json.JSONObject

object YRScanCodeConfigNetManage {
    /**
     * These keys are used both to read the caller's parameters and to write the outgoing map, so
     * type, deviceType and newDevice keep their names.
     */
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid"
    val INTENT_KEY_UIID_VERSION = "version"
    val INTENT_KEY_TYPE = "type"
    val INTENT_KEY_DEVICE_TYPE = "deviceType"
    val INTENT_KEY_NEW_DEVICE = "newDevice"
    val INTENT_KEY_PARAMS = "initParams"

    fun isRnPannel(): HashMap<String, Any> {
        val parameters = HashMap<String, Any>()
        parameters.put("key", "cloud_config")
        // This is a synchronous call, and its responsed value is turned into a string and parsed
        // as JSON.
        val test =
            YRMiddleServiceManager.request("yrcx://yrabtestkit/remotevalue", parameters)
        try {
            val jsonObject = JSONObject(test.responsed.toString())
            // Returns "1" when value is 1 or -9999 and "0" otherwise; for example, 0 gives "0". A
            // missing "value" key also throws JSONException and ends in the catch.
            return ResponseData.okData(if (jsonObject.getLong("value") == 1L || jsonObject.getLong("value") == -9999L) "1" else "0")
        } catch (e: JSONException) {
            e.printStackTrace()
            YRLog.e("isRnPannel", "yrabtestkit/remotevalue JSONException")
            return ResponseData.errorData("yrcx://yrabtestkit/remotevalue to json error")
        }
    }


    fun loadpannel(
        isReturnVC: Boolean,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // 跳转到中间服务组件 Intent
        val hashMap = HashMap<String, Any?>()
        hashMap[INTENT_KEY_URL] = "assets://YRScanCodeConfigNet_v1.0.12.zip"
        hashMap[INTENT_KEY_UIID] = "YRScanCodeConfigNet"
        hashMap[INTENT_KEY_UIID_VERSION] = "1.0.12"
        // When the caller's map is null, null is handed to DataFormatUtil for each of these three
        // fields.
        hashMap[INTENT_KEY_TYPE] = DataFormatUtil.parseInt(parameters?.get(INTENT_KEY_TYPE))
        hashMap[INTENT_KEY_DEVICE_TYPE] = DataFormatUtil.parseString(
            parameters?.get(INTENT_KEY_DEVICE_TYPE)
        )
        hashMap[INTENT_KEY_NEW_DEVICE] = DataFormatUtil.parseBoolean(
            parameters?.get(INTENT_KEY_NEW_DEVICE)
        )
        // Serialized after the other six entries are set, so initParams holds a JSON copy of them
        // but not of itself.
        hashMap[INTENT_KEY_PARAMS] = JsonConvertUtil.convertToJson(hashMap).toString()

        //异步跳转 到 RN react-native 控件
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/loadpannel",
            hashMap,
            object : YRMiddleServiceListener {
                override fun onCall(responseValue: YRMiddleServiceResponse<*>?) {
                    // isReturnVC is captured here so the handler knows which mode the original
                    // request used.
                    onLoadpannelResponse(isReturnVC, listener, responseValue)
                }
            })
    }

    private fun onLoadpannelResponse(
        isReturnVC: Boolean,
        listener: YRMiddleServiceListener?,
        responseBack: YRMiddleServiceResponse<*>?
    ) {
        // A null response or any code other than 1000 becomes a parameters error carrying
        // errorMsg, which is null when there is no response.
        if (responseBack == null || responseBack.code != 1000) {
            mainThread {
                listener?.onCall(YRMiddleService.errorParametersResponse(responseBack?.errorMsg))
            }
            return
        }

        // On the "loadpannel" path the caller gets the kit's response unchanged, and no activity
        // is started.
        if (isReturnVC) {
            mainThread {
                listener?.onCall(responseBack)
            }
            return
        }

        // On the "openpage" path the response must be a Map whose "data" entry is an Intent.
        val responsed = responseBack.responsed
        if (responsed is Map<*, *>) {
            val data: Any? = responsed["data"]
            if (data is Intent) {
                // startActivity runs on whatever thread delivered this callback, before the ok
                // result is posted.
                topActivity.startActivity(data)
                mainThread {
                    listener?.onCall(YRMiddleService.okResponse(ResponseData.okData("ok")))
                }
            } else {
                mainThread {
                    listener?.onCall(YRMiddleService.errorParametersResponse("intent is not Intent"))
                }
            }
        } else {
            mainThread {
                listener?.onCall(YRMiddleService.errorParametersResponse("responsed ==null && responsed is not  Map<*, *>"))
            }
        }
    }


}
