/*
 * Serves three middle-service requests for devices: SD card format status, cloud file lists, and
 * turning on motion detection. Each public entry reads its inputs from the untyped parameter map
 * and rejects an empty device id. It then picks a branch from the device type: IPC300/500 cameras
 * versus others for storage and file lists, and hub-or-camera versus IPC for motion detection.
 * Results reach the caller only through the supplied listener. The motion-detection paths post to
 * the main thread, while the other two call the listener on the caller's or callback's own thread.
 * The object keeps no mutable state.
 */
package com.dorbevo.home

import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.mainThread
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.bean.camera.AlarmLevel
import com.dorbevo.home.bean.camera.IpcType
import com.dorbevo.home.common.cache.DeviceConfigureCache
import com.dorbevo.home.common.db.DeviceCmdApi
import com.dorbevo.home.common.db.entity.DeviceConfigureEntity
import com.dorbevo.home.common.helper.camera.IpcControlHelper
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper
import com.dorbevo.network.base.core.SharedData
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.FormatInfo
import com.dorbevo.sdk.device.bean.MotionDetectLevel
import com.dorbevo.sdk.device.bean.hub.PirState
import com.braderix.YRCXSDK

object YRDorbevoSDKManger {
    /**
     * Key for the device id in sdstate and setdetect requests; the cloud file list reads the
     * lowercase "deviceid" literal instead.
     */
    private const val PARAMETERS_KEY_DEVICEID = "deviceId"
    private const val PARAMETERS_KEY_DEVICE_TYPE = "model"

    private const val PARAMETERS_FILEDATE = "filedate"
    private const val PARAMETERS_BINDTYPE = "bindtype"

    /**
     * Reads deviceid, filedate and bindtype and reports an empty device id through the listener.
     * Otherwise it hands the values to requestFileList, whose response is passed on unchanged.
     */
    fun getCloudFileList(parameters: Map<String, Any>?,listener: YRMiddleServiceListener?){
        val deviceId = DataFormatUtil.parseString(parameters?.get("deviceid"))
        val filedate = DataFormatUtil.parseString(parameters?.get(PARAMETERS_FILEDATE))
        val bindtype = DataFormatUtil.parseInt(parameters?.get(PARAMETERS_BINDTYPE))
        val deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId)
        if (deviceId.isEmpty()){
            listener?.onCall(YRMiddleService.errorParametersResponse(
                "sdstate----deviceId.isNotEmpty() "))
            return
        }
        // A missing device record or dorbevoDevice counts as not IPC300/500, so the request goes to
        // the generic "fileinfo_fetch" path.
        val isIpc500Cam = deviceInfo?.dorbevoDevice?.let {
            DorbevoDeviceHelper.isIpc300Or500Cam(it.type)
        } ?: run {
            false
        }
        requestFileList(isIpc500Cam,deviceId,filedate,bindtype,listener)
    }

    /**
     * Answers from DeviceConfigureCache when an entry exists for the device. Only on a cache miss
     * does it query the device: by hub puuid for IPC300/500 cameras and by device id otherwise.
     */
    fun getDeviceFormatStatus(parameters: Map<String, Any>?,listener: YRMiddleServiceListener?){
        val deviceId =  DataFormatUtil.parseString(parameters?.get(PARAMETERS_KEY_DEVICEID))
        val deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId)
        if (deviceId.isEmpty()){
            listener?.onCall(YRMiddleService.errorParametersResponse(
                "sdstate----deviceId.isNotEmpty() "))
            return
        }

        val deviceConfigureEntity =
            DeviceConfigureCache.getInstance().getCache(deviceId)
        // convertToFormatInfo never returns null, so any cached entry ends the request here
        // without a device query.
        deviceConfigureEntity?.let { entity->
            val formatInfo = convertToFormatInfo(entity)
            if (formatInfo != null) {
                listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(JsonConvertUtil.convertToJson(formatInfo))))
                return
            }
        }

        val sIpc500Cam = deviceInfo?.dorbevoDevice?.let {
            DorbevoDeviceHelper.isIpc300Or500Cam(it.type)
        } ?: run {
            false
        }

        // Device query failures in either branch are reported as an OK response with no data, not
        // as an error response.
        if (sIpc500Cam) {
            DeviceCmdService.getInstance(BaseApplication.mCtx)
                .hubSDcardStatus(deviceInfo?.dorbevoDevice?.puuid) { code, formatInfo ->
                    onHubSdcardStatus(listener, code, formatInfo)
                }
        } else {
            DeviceCmdService.getInstance(BaseApplication.mCtx)
                .getFormatInfo(deviceId) { code, formatInfo ->
                    onFormatInfo(listener,code,formatInfo)
                }
        }
    }

    /**
     * Both deviceId and model are required. The model string is mapped to an IpcType, which picks
     * the PIR path for hubs and sub-device cameras or the alarm-level path for other IPCs; the
     * listener then gets true or false on the main thread.
     */
    fun setMotionDetect(parameters: Map<String, Any>?,listener: YRMiddleServiceListener?){
        val deviceId =  DataFormatUtil.parseString(parameters?.get(PARAMETERS_KEY_DEVICEID))
        val deviceType =  DataFormatUtil.parseString(parameters?.get(PARAMETERS_KEY_DEVICE_TYPE))
        if (deviceId.isEmpty() || deviceType.isEmpty()){
            mainThread {
                listener?.onCall(YRMiddleService.errorParametersResponse(
                    " -->> deviceId or deviceType null"))
            }
            return
        }

        val dorbevoDeviceAttrType: IpcType = IpcType.getIpcType(deviceType)
        if (IpcControlHelper.isHubOrCamera(dorbevoDeviceAttrType)){
            doSetSubDeviceMotionDetect(deviceId,listener)
        }else{
            doSetIpcMotionDetect(deviceId,listener)
        }
    }

    /**
     * Turns cached storage figures into a FormatInfo: each value is divided by 1024, rounded, then
     * truncated to an Int. Example: free 15872 and total 30000 give 15.5 and 29.3, reported as
     * free 15 and total 29.
     */
    private fun convertToFormatInfo(entity: DeviceConfigureEntity): FormatInfo{
        val formatInfo = FormatInfo()
        // round to one decimal place
        val free: Double = Math.floor(entity.free / 1024.0 * 10 + 0.5) / 10
        val total: Double = Math.floor(entity.total / 1024.0 * 10 + 0.5) / 10
        // A negative total is clamped to 0, and free is clamped into 0..total, so free never
        // exceeds total; free 40.0 with total 29.3 reports 29.
        val real = Math.max(0.0, total)
        val used = Math.min(real, Math.max(0.0, free))
        val freeInt = used.toInt()
        val totalInt = real.toInt()
        formatInfo.formatStatus = DorbevoDeviceHelper.normalizeDevicePlatform(
            DorbevoDeviceHelper.getSdCardFormatStatus(entity))
        formatInfo.free = freeInt
        formatInfo.total = totalInt
        // Cached data carries no running format operation, so progress is always 0 here.
        formatInfo.progress = 0
        return formatInfo
    }

    /**
     * Used for the IPC300/500 hub query: code 0 with data gives the FormatInfo as JSON, and
     * anything else gives an OK response with null.
     */
    private fun onHubSdcardStatus(
        listener: YRMiddleServiceListener?,
        code: Int,
        formatInfo: FormatInfo?
    ){
        if (code == 0 && formatInfo != null) {
            listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(JsonConvertUtil.convertToJson(formatInfo))))
        } else {
            listener?.onCall(YRMiddleService.okResponse(null))
        }
    }

    /**
     * Same mapping as onHubSdcardStatus, applied to the direct getFormatInfo result.
     */
    private fun onFormatInfo(
        listener: YRMiddleServiceListener?,
        code: Int,
        formatInfo: FormatInfo?
    ){
        if (code == 0 && formatInfo != null) {
            listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(JsonConvertUtil.convertToJson(formatInfo))))
        } else {
            listener?.onCall(YRMiddleService.okResponse(null))
        }
    }

    /**
     * Reads the current alarm level first and writes only when it is Close, raising it to High.
     * Any other level, including a missing one, is reported as success without a write, and a
     * failed read reports false.
     */
    private fun doSetIpcMotionDetect(deviceId: String,listener: YRMiddleServiceListener?){
        val uid = SharedData.getInstance().uid
        DeviceCmdApi.getInstance().getMotionDetectLevel(uid, deviceId) { isOk, bindStatus, entity ->
            if (isOk) {
                val alarmLevel: AlarmLevel? =
                    entity?.getMotionDetectLevel()?.let { AlarmLevel.getAlarmLevel(it) }
                if (alarmLevel == AlarmLevel.Close) {
                    setIpcMotionDetect(uid, deviceId,listener)
                }else{
                    mainThread { listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(true))) }
                }
            }else{
                mainThread { listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(false))) }
            }
        }

    }

    private fun setIpcMotionDetect(uid: String,deviceId: String,listener: YRMiddleServiceListener?){
        // AlarmLevel.High's int value is mapped to the SDK MotionDetectLevel that is sent to the
        // device.
        val cmd: MotionDetectLevel =
            MotionDetectLevel.getMotionDetectLevel(AlarmLevel.High.intVal)
        DeviceCmdApi.getInstance().setMotionDetectLevel2(
            uid, deviceId, cmd
        ) { resultCode -> onIpcMotionDetectSet(listener,resultCode) }

    }

    /**
     * Result code 0 means the level was set; like the read path, the Boolean is wrapped in
     * ResponseData.okData.
     */
    private fun onIpcMotionDetectSet( listener: YRMiddleServiceListener?,resultCode: Int){
        if (resultCode == 0) {
            mainThread { listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(true))) }
        }else{
            mainThread { listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(false))) }
        }
    }

    /**
     * Enables PIR on a hub or sub-device camera only if it is off, and reports true at once when
     * it is already on. Unlike the IPC path, the Boolean goes straight into okResponse without
     * ResponseData.okData.
     */
    private fun doSetSubDeviceMotionDetect(deviceId: String,listener: YRMiddleServiceListener?){
        val uid = SharedData.getInstance().uid

        DeviceCmdApi.getInstance().getPirMode(uid, deviceId) { result, code, entity ->
            if (result && entity != null && entity.getPirState() != null) {
                val curPirState = entity.getPirState()
                if (curPirState.enable) {
                    mainThread { listener?.onCall(YRMiddleService.okResponse(true)) }
                } else {
                    // The fetched PirState is changed in place and sent back whole, so its other
                    // fields keep the values just read.
                    entity.getPirState().enable = true
                    val nextPirState: PirState = entity.getPirState()
                    setSubDeviceMotionDetect(uid, deviceId, nextPirState,listener)
                }
            }else{
                // A failed read, a missing entity or a missing PIR state all report false.
                mainThread { listener?.onCall(YRMiddleService.okResponse(false)) }
            }
        }
    }

    private fun setSubDeviceMotionDetect(uid: String,deviceId: String, pirState : PirState?,listener: YRMiddleServiceListener?){
        DeviceCmdApi.getInstance().setPirMode(
            uid, deviceId, pirState
        ) { resultCode -> onSubDeviceMotionDetectSet(listener,resultCode) }

    }

    /**
     * Result code 0 from setPirMode reports true; any other code reports false.
     */
    private fun onSubDeviceMotionDetectSet( listener: YRMiddleServiceListener?,resultCode: Int){
        if (resultCode == 0) {
            mainThread { listener?.onCall(YRMiddleService.okResponse(true)) }
        }else{
            mainThread { listener?.onCall(YRMiddleService.okResponse(false)) }
        }
    }

    private fun requestFileList(isIpc500Cam: Boolean,deviceId: String, filedate: String, bindtype: Int,listener: YRMiddleServiceListener?){
        val requestParam = mapOf(
            "deviceid" to deviceId,
            "userid" to YRCXSDK.getUserCountryCode(),
            "filedate" to filedate,
            "bindtype" to bindtype)

        val params = mutableMapOf<String,Any>()
        // IPC300/500 cameras use the doorbell file-event path, and all others use fileinfo_fetch,
        // with the same request body and version.
        if (isIpc500Cam){
            params["path"] = "app/fetch/doorbell/file_event"
        }else{
            params["path"] = "fileinfo_fetch"
        }
        params["version"] = "v2"
        params["requestParam"] = requestParam
        // The request goes asynchronously through the middle-service network module, and its
        // response reaches the listener via notifyListener.
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get",params){
                response -> notifyListener(listener,response)
        }
    }


    private fun notifyListener(listener: YRMiddleServiceListener?,response: YRMiddleServiceResponse<*>) {
        listener?.onCall(response)
    }

}
