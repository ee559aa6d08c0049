/*
 * Decides which page to open for a device through a chain of asynchronous middle-service requests,
 * and keeps a per-country guide flag in MMKV. queryDeviceInfo starts the chain. The device/info
 * lookup picks pack/share-get or pack/info by bind_type, and that result's code picks either the
 * SD card state query or today's cloud file list. Those results then pick openPage with an action
 * type, or openPageWithCloud. uuid, deviceTime, utcTime and bindType are passed down through the
 * callbacks rather than stored, failed requests fall back to openPage with action type 0, and the
 * outcome of the open-page request is reported to the caller's listener.
 */
package com.obtafen.yrmessagekit

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap

object YRMessageKitManager {
    private val TAG = YRMessageKitManager::class.java.simpleName
    /**
     * The MMKV store's ID is the object's simple class name, the same string getTag returns; in
     * this code it holds only the country-code set under SharedData_guide_uid.
     */
    private val mmkv = MMKV.mmkvWithID(TAG)

    //检查是否存储了该国家的uid
    fun isGuideUidStored(): Boolean {
        // True only when a set exists and contains the current user's country code; a missing set
        // counts as not stored.
        val set = mmkv.decodeStringSet("SharedData_guide_uid")
        return set != null &&
                set.contains(YRCXSDK.getUserCountryCode())
    }

    /**
     * Adds the current country code to the stored set when guideStatus is true and removes it when
     * false; the set is written back only when it changes, so repeating a call with the same
     * status leaves storage untouched.
     */
    fun setGuideStatus(guideStatus: Boolean) {
        val set = mmkv.decodeStringSet("SharedData_guide_uid")
        if (guideStatus) {
            if (set == null) {
                // The first stored code creates the set.
                val newSet = hashSetOf(YRCXSDK.getUserCountryCode())
                mmkv.encode("SharedData_guide_uid", newSet)
            } else if (!set.contains(YRCXSDK.getUserCountryCode())) {
                set.add(YRCXSDK.getUserCountryCode())
                mmkv.encode("SharedData_guide_uid", set)
            }
        } else if (set != null && set.contains(YRCXSDK.getUserCountryCode())) {
            // 如果 guideStatus 为 false 且包含指定国家代码，则移除它
            set.remove(YRCXSDK.getUserCountryCode())
            mmkv.encode("SharedData_guide_uid", set)
        }
    }

    /**
     *  Query device info and open the matching page
     *
     */
    fun queryDeviceInfo(arguments: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        // utcTime is later compared with the current time in seconds, while deviceTime is matched
        // against cloud file ranges and handed on to the cloud page.
        val uuid = DataFormatUtil.parseString(arguments?.get("deviceId"))
        val deviceTime = DataFormatUtil.parseInt(arguments?.get("deviceTime"))
        val utcTime = DataFormatUtil.parseInt(arguments?.get("utcTime"))
        // Only a missing deviceId stops here with an error response, and no page is opened.
        if (uuid.isNullOrEmpty()) {
            listener?.onCall(YRMiddleService.errorParametersResponse("checkState()---deviceId.isNullOrEmpty() "))
            return
        }
        val param: MutableMap<String, Any?> = LinkedHashMap()
        param["path"] = "device/info"
        param["version"] = "v2"
        param["requestParam"] = mapOf("uuid" to uuid)
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", param) { response ->
            onDeviceInfoResponse(uuid, deviceTime, utcTime, listener, response)
        }
    }
    /**
     * 装备资料查询接口
     */
    private fun onDeviceInfoResponse(uuid:String,deviceTime: Int,utcTime: Int,listener: YRMiddleServiceListener?,response: YRMiddleServiceResponse<*>?){
        // A failed request and any exception in the parsing below both fall back to openPage with
        // action type 0, so the listener still receives a callback.
        if (response != null && response.code == 1000 && response.responsed != null) {
            try {
                val jsonObject = JSONObject(response.responsed.toString())
                // This is object equality with a boxed Int 200, so an httpCode held as a string or
                // a Long takes the else branch.
                if ((jsonObject["httpCode"]) == 200) {
                    val dataObject = JSONObject(jsonObject["data"].toString())
                    val data = dataObject["data"].toString()
                    // The inner data is read as text; a value that stringifies to null or is empty
                    // means no bound device.
                    if (data.isNotEmpty() && data != "null") {  //绑定设备
                        val device = JSONObject(data)
                        val bindType = DataFormatUtil.parseInt(device["bind_type"])
                        //分享类型
                        if (bindType != 1) {
                            requestNetworkGet("pack/share-get", uuid, deviceTime, bindType, utcTime, listener)
                            return
                        }
                        requestNetworkGet("pack/info", uuid, deviceTime, bindType, utcTime, listener)
                    } else {
                        YRLog.e("$TAG","device/info 接口 data is  null ")
                        openPage(uuid, 0, listener)
                    }
                } else {
                    YRLog.e("$TAG","device/info  data httpCode != 200")
                    openPage(uuid, 0, listener)
                }
            } catch (e: Exception) {
                openPage(uuid, 0, listener)
                e.printStackTrace()
                YRLog.d("$TAG",e.toString())
            }
        } else {
            openPage(uuid, 0, listener)
        }
    }
    /**
     * Queries the package endpoint at path for uuid. A body code of 1212 leads to the SD card
     * check, and every other code leads to today's cloud file list. Being public, it can also be
     * called with a bindType that did not come from device/info.
     */
    fun requestNetworkGet(path:String,uuid:String,deviceTime: Int,bindType:Int,utcTime: Int, listener: YRMiddleServiceListener?){
        val param: MutableMap<String, Any?> = LinkedHashMap()
        param["path"] = path
        param["version"] = "v2"
        param["requestParam"] = mapOf("uuid" to uuid)
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", param) { response ->
            if (response != null && response.code == 1000 && response.responsed != null) {
                val resJSON = JSONObject(response.responsed.toString())
                if (resJSON["httpCode"] == 200) {

                    val data = JSONObject(resJSON["data"].toString())
                    if (data["code"] == 1212) {
                        requestSdState(uuid, bindType, deviceTime,utcTime,listener)
                    } else {
                        requestCloudFileList(uuid, bindType, deviceTime,utcTime, listener)
                    }
                } else {
                    openPage(uuid, 0, listener)
                }
            } else {
                openPage(uuid, 0, listener)
            }
        }
    }
    /**
     * Request card status
     */
    private fun requestSdState(uuid:String?,bindType:Int,deviceTime: Int,utcTime: Int, listener: YRMiddleServiceListener?) {
        // The SD state request uses the key deviceId, unlike the cloud list's lowercase deviceid.
        val param: MutableMap<String, Any?> = HashMap()
        param["deviceId"] = uuid
        YRMiddleServiceManager.requestAsync("yrcx://yrnooiesdk/sdstate", param) { response ->
            onSdStateResponse(uuid, listener, utcTime, deviceTime, bindType, response)
        }
    }

    /**
     * 卡的状态处理
     */
    private fun onSdStateResponse(uuid: String?, listener: YRMiddleServiceListener?, utcTime: Int, deviceTime: Int, bindType: Int, response: YRMiddleServiceResponse<*>?) {
        if (response != null && response.code == 1000 && response.responsed != null) {
            val dataObj = JSONObject(response.responsed.toString()).opt("data")
            // A missing or JSON-null data field is treated as a device without a card and gives
            // action type 1.
            if (dataObj == null || dataObj == JSONObject.NULL) { //无卡型设备
                openPage(uuid, 1, listener)
            } else {
                val jo = JSONObject(dataObj.toString())
                val formatStatus = jo["formatStatus"]
                val free = jo["free"]
                val total = jo["total"]
                // formatStatus 2, or a card reporting total 0 and free 0, also gives action type
                // 1. free and total are compared as objects, so they must be equal boxed values.
                if (formatStatus == 2 || (free == total && total == 0)) {
                    openPage(uuid, 1, listener)
                } else {
                    //有卡
                    if (isTimeExceeded(6, utcTime)) {
                        YRLog.d(TAG, "无云有卡大于6分钟，deviceTime=$deviceTime")
                        openPageWithCloud(uuid, bindType, false, deviceTime, listener)
                    } else {
                        YRLog.d(TAG, "无云有卡小于6分钟，deviceTime=$deviceTime")
                        openPage(uuid, 2, listener)
                    }
                }
            }
        } else {
            openPage(uuid, 0, listener)
        }
    }

    /**
     * Request cloud file list
     */
    private fun requestCloudFileList(uuid: String?, bindType: Int, deviceTime: Int,utcTime: Int, listener: YRMiddleServiceListener?) {
        val param: MutableMap<String, Any?> = HashMap()
        param["deviceid"] = uuid
        // The date is today's date taken from the current clock and formatted as yyyyMMdd, not the
        // date of deviceTime.
        param["filedate"] = DateTimeUtil.getTimeString(System.currentTimeMillis(), "yyyyMMdd")
        param["bindtype"] = bindType
        YRMiddleServiceManager.requestAsync("yrcx://yrnooiesdk/getcloudfilelist", param) { response ->
            onCloudFileListResponse(deviceTime,utcTime, uuid, bindType, listener, response)
        }
    }

    /**
     * 云文件查询接口处理
     */
    private fun onCloudFileListResponse(deviceTime: Int,utcTime: Int, uuid: String?, bindType: Int, listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<*>?) {
        if (response != null && response.code == 1000 && response.responsed != null) {
            // Stays false on a non-success code, a missing fileinfo array or a JSON error, and in
            // each of those cases the time check below decides.
            var hasFile = false
            try {
                val resJSON = JSONObject(response.responsed.toString())
                if (resJSON["httpCode"] == 200) {
                    val dataResSelf = JSONObject(resJSON["data"].toString())
                    if (dataResSelf["code"] == 1000) {
                        val dataObj = dataResSelf["data"]
                        if (dataObj != null) {
                            val data = JSONObject(dataObj.toString())
                            val fileInfoAry = data["fileinfo"]
                            if (fileInfoAry is JSONArray) {
                                hasFile = isHasFile(fileInfoAry, deviceTime)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                YRLog.d("$TAG",e.toString())
            }
            // With no matching file and at most 2 minutes (120 s) since utcTime, action type 2
            // opens. Otherwise, or when a file covers deviceTime, the cloud page opens with
            // isCloud true. Example: no file and a utcTime 90 s ago gives action type 2, while 150
            // s ago gives the cloud page.
            if (!hasFile) {
                if (!isTimeExceeded(2, utcTime)) {
                    openPage(uuid, 2, listener)
                    return
                }
            }
            openPageWithCloud(uuid, bindType, true, deviceTime, listener)
        } else {
            openPage(uuid, 0, listener)
        }
    }

    /**
     * 跳转到动态引导页
     */
    private fun openPage(uuid: String?, openType: Int, listener: YRMiddleServiceListener?) {

        // type 1 carries the actionType chosen by the chain: 0 after request failures, 1 for no
        // card, formatStatus 2 or a zero-size card, and 2 for a card within 6 minutes or no cloud
        // file within 2 minutes.
        val data: MutableMap<String, Any?> = HashMap()
        data["type"] = 1
        data["actionType"] = openType
        data["deviceId"] = uuid
        YRMiddleServiceManager.requestAsync("yrcx://yrnooieapp/openpage", data) { response: YRMiddleServiceResponse<*>? ->
            if (response != null && response.code == 1000) {
                listener?.onCall(YRMiddleService.okResponse(""))
            } else {
                listener?.onCall(YRMiddleService.errorParametersResponse(response?.errorMsg))
            }
        }
    }

    /**
     * 跳转消息列表，并且带回放参数
     */
    private fun openPageWithCloud(uuid: String?, bindType: Int, isCloud: Boolean, deviceTime: Int, listener: YRMiddleServiceListener?) {
        val data: MutableMap<String, Any?> = HashMap()
        // type 2 always uses actionType 0 and carries bindType, isCloud and deviceTime; its
        // success reports okResponse("ok") rather than the empty string used by openPage.
        data["type"] = 2
        data["actionType"] = 0
        data["deviceId"] = uuid
        data["bindType"] = bindType
        data["isCloud"] = isCloud
        data["deviceTime"] = deviceTime
        YRMiddleServiceManager.requestAsync("yrcx://yrnooieapp/openpage", data) { response: YRMiddleServiceResponse<*>? ->
            if (response != null && response.code == 1000) {
                listener?.onCall(YRMiddleService.okResponse("ok"))
            } else {
                listener?.onCall(YRMiddleService.errorParametersResponse(response?.errorMsg))
            }
        }
    }

    /**
     * 检测该时间点是否有云文件
     */
    private fun isHasFile(aryInfo: JSONArray, time: Int): Boolean {
        var has = false
        try {
            // Reduces time to seconds within its day: 90061 / 86400 = 1, so 90061 - 86400 = 3661.
            val offectTime = time - time / 86400 * 86400
            for (i in 0 until aryInfo.length()) {
                val jo = aryInfo[i] as JSONObject
                val s = DataFormatUtil.parseInt(jo["s"].toString())
                val l = DataFormatUtil.parseInt(jo["l"].toString())
                // Both bounds are strict: with s 3600 and l 120, an offset of 3661 matches, but
                // 3600 and 3720 do not. A later entry that does not match never clears has.
                if (s < offectTime && offectTime < s + l) {
                    has = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.e(TAG, "isHasFile,${e.message}")
        }
        return has
    }

    /**
     * Whether more than overTime minutes have passed between the current time and utcTime
     * time in minutes
     */
    private fun isTimeExceeded(overTime: Int, utcTime: Int): Boolean {
        //utc - seconds
        val nowTime = System.currentTimeMillis() / 1000
        // nowTime is a Long, so the subtraction is done in Long. Exactly overTime minutes does not
        // count as exceeded: with overTime 6, more than 360 seconds must have passed.
        return nowTime - utcTime > overTime * 60
    }
    /**
     * Returns the same simple class name that serves as the log tag and the MMKV ID.
     */
    fun getTag(): String {
        return TAG
    }
}
