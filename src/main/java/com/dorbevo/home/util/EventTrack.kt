/*
 * Sends analytics events through YRMiddleServiceManager routes and keeps per-device session state
 * for them. initForAccount fetches the collection base URL once and stores it in an MMKV store
 * named EventTrack. It then sends the init route and a login event, and later calls reuse the
 * stored URL. Per-device calls follow an order: markStart records a start time and incrementCount
 * adds to a count. reportHappen sends a success 10030 event, and reportEnd sends a 10020 summary
 * plus a 10030 failure when no success was sent. The three in-memory maps hold data only for the
 * running process.
 */
package com.dorbevo.home.util

import android.os.Build
import android.text.TextUtils
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.application
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.dorbevo.common.kv.BasisData
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.common.db.dao.UserRegionService
import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.StateCode
import com.dorbevo.network.base.bean.entity.brain.BrainUrlResult
import com.dorbevo.network.brain.BrainService
import com.tencent.mmkv.MMKV
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object EventTrack : MMKVOwner {
    /**
     * Backing store for the trackBaseUrl delegate, so the saved URL is still there after the app
     * restarts.
     */
    override val kv: MMKV = MMKV.mmkvWithID("EventTrack")

    /**
     * Java callers see the setter as putTrackBaseUrl, while Kotlin code here writes it through
     * setTrackBaseUrl. A null or empty value means initForAccount still has to fetch the URL.
     */
    @set:JvmName("putTrackBaseUrl")
    private var trackBaseUrl by mmkvString()

    // 设备 uuid -> 开始时间
    private val startTimes = HashMap<String, Long>()
    // 设备 uuid -> 计数
    private val counts = HashMap<String, Int>()
    // 已上报 10030 成功事件的设备 uuid
    private val completedUuids = HashSet<String>()

    /**
     * A null URL sends an empty map instead of a baseUrl entry holding null.
     */
    private fun sendInitRequest(baseUrlString: String?){
        DorbevoLog.debugCaller("-->> debug EventTrack set baseUrl = $baseUrlString")
        YRMiddleServiceManager.request(
            "yrcx://yreventtrack/init",
            if (baseUrlString == null) emptyMap<String,Any>() else mapOf("baseUrl" to baseUrlString)
        )
    }


    /**
     * Calls the route synchronously and gives the callback the payload only when the code is 1000
     * and the payload is a Map; otherwise it gives null. The callback runs on the calling thread
     * before this method returns.
     */
    fun getSecurityResult(callback: (Map<String, Any>?) -> Unit) {
        val response = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/getSecurityResult",
            emptyMap<String, Any>()
        )
        val map = if (response?.code == 1000) {
            // Only the Map type is checked; the key and value types are not verified.
            @Suppress("UNCHECKED_CAST")
            response.responsed as? Map<String, Any>
        } else {
            null
        }
        callback(map)
    }


    fun initForAccount(
        account: String,
    ) {
        // Once any URL has been saved, every later account takes the else branch and reuses it.
        if (getTrackBaseUrl2().isNullOrEmpty()) { // 只取第一次抓取
            val userRegionEntity = UserRegionService.getInstance().getByAccount(account)
            val countryCode = CommonUtil.getCountryCode()

            // The account's stored region country code wins, and CommonUtil's country code is used
            // when there is no region row or its code is empty. The request runs on the io
            // scheduler, and the result arrives on the main thread.
            BrainService.getInstance().fetchBrainUrlByAccountOrCountry(
                account,
                if (userRegionEntity != null && !TextUtils.isEmpty(userRegionEntity.countryCode)) userRegionEntity.countryCode else countryCode
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object:
                Observer<BaseResponse<BrainUrlResult>> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                // Order matters here: save the URL first, because init reads it back from storage,
                // and then queue the login event. A failed or empty response leaves the URL unset,
                // so the next initForAccount call fetches again.
                override fun onNext(result: BaseResponse<BrainUrlResult>?) {
                    if (result != null && result.code == StateCode.SUCCESS.code && result.data != null) {
                        setTrackBaseUrl(result.data!!.datacollection)
                        DorbevoLog.debugCaller("-->> debug EventTrack save baseUrl = ${getTrackBaseUrl2()}")
                        sendInitRequest(getTrackBaseUrl2())
                        putLoginTrack()
                    }
                }

            })
        } else {
            // On this path init is sent again, but no login event is queued.
            sendInitRequest(getTrackBaseUrl2())
        }
    }

    /**
     * Records when playing uuid started; reportHappen and reportEnd measure from it.
     */
    fun markStart(uuid: String?) {
        if (uuid == null) return
        startTimes[uuid] = System.currentTimeMillis()
    }

    fun incrementCount(uuid: String?) {
        if (uuid == null) return
        // A missing entry starts at 1, so three calls give 3. reportEnd sends that as num and then
        // clears it.
        counts[uuid].let { counts[uuid] = if (it == null) 1 else it.plus(1) }
    }

    /**
     * Nothing is sent unless markStart ran first. The start time is kept so reportEnd can still
     * use it, and repeated calls send repeated success events.
     */
    fun reportHappen(uuid: String?) {
        if (uuid == null) return
        startTimes[uuid]?.let { startTime ->
            val endTime = System.currentTimeMillis()
            val item = hashMapOf(
                "st_ts" to startTime,
                "ed_ts" to endTime,
                "happ" to 1,
            )
            EventTrack.putTrack(10030, uuid, item)

            // 标记已上报 10030 成功事件
            completedUuids.add(uuid)
        }
    }

    /**
     * Removing the start time makes a second reportEnd for the same uuid do nothing until
     * markStart runs again. The count is 0 if incrementCount never ran.
     */
    fun reportEnd(uuid: String?) {
        if (uuid == null) return
        startTimes.remove(uuid)?.let { startTime ->
            val endTime = System.currentTimeMillis()
            val count = counts.remove(uuid) ?: 0

            val item = hashMapOf(
                "r_id" to "",
                "con" to DeviceConnectManager.getSuccessConnectType(uuid),
                "st_ts" to startTime, // 启动时间
                "ed_ts" to endTime, // 结束时间
                "num" to count,
            )
            EventTrack.putTrack(10020, uuid, item)

            // 未上报过 10030 成功事件时，补报失败
            if (!completedUuids.remove(uuid)) {
                // remove returns false when reportHappen never ran in this session, and it also
                // clears the flag so the next session starts fresh. The failure reuses the same
                // start and end times as the 10020 event.
                val failItem = hashMapOf(
                    "st_ts" to startTime,
                    "ed_ts" to endTime,
                    "happ" to 0,
                )
                EventTrack.putTrack(10030, uuid, failItem)
            }
        }
    }

    /**
     * ext is turned into a JSON string with GsonHelper before the async request, and the response
     * goes to onTrackResponse.
     */
    fun putTrack(type: Int, uuid: String, ext: Map<String, Any?>) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yreventtrack/puttrack",
            mapOf(
                "type" to type,
                "uuid" to uuid,
                "ext" to GsonHelper.convertToJson(ext)

            )
        ) { response ->
            onTrackResponse(response)
        }
    }

    private fun onTrackResponse(response: YRMiddleServiceResponse<*>?) {
    }

    fun setTrackBaseUrl(baseUrl: String?) {
        trackBaseUrl = baseUrl
    }

    fun getTrackBaseUrl2(): String? {
         return trackBaseUrl
    }

    /**
     * getSecurityResult calls back synchronously, so this event is built on the thread that called
     * putLoginTrack.
     */
    fun putLoginTrack(){
        getSecurityResult { detect ->
            val map = HashMap<String, Any>()
            map["reg"] = BasisData.getInstance().getRegisterCountry()
            val packageManager = application.packageManager
            val packageName = application.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            map["app_v"] = packageInfo.versionName
            map["app_t"] = application.applicationInfo.loadLabel(application.packageManager).toString()
            map["plf"] = "0"
            val brand = Build.MANUFACTURER  // 获取品牌
            val model = Build.MODEL  // 获取型号
            map["br"] = "$brand $model"

            val androidVersion = Build.VERSION.RELEASE
            map["os_v"] = "Android $androidVersion"
            // Security fields are added only when the query returned a non-empty map.
            if (detect != null && detect.isNotEmpty()) {
                val signature = DataFormatUtil.parseParamAsInt(detect, "signature")
                val envDetection = DataFormatUtil.parseParamAsInt(detect, "envDetection")
                val tracer = DataFormatUtil.parseParamAsInt(detect, "tracer")
                val appEnv = DataFormatUtil.parseParamAsMap(detect, "app_env")
                map["signature"] = signature
                map["env_detection"] = envDetection
                map["tracer"] = tracer
                // app_env is left out when its parsed map is empty.
                if(appEnv.isNotEmpty()) {
                    map["app_env"] = appEnv
                }

            }


            // The empty uuid means this event is not tied to a device.
            EventTrack.putTrack(10000, "", map)
        }
    }


}
