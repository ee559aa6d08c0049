/*
 * Acts as the single connection listener of DeviceCmdService and fans every callback out to keyed
 * sub-listeners. It also tracks each connect attempt: onEveryConnectTimeStart stores a start time,
 * and onEveryConnectTimeResult records successful connect types, sends a timing event through
 * EventTrack and may start a push-token check. register must run before any callbacks arrive, and
 * release detaches the manager and clears the token-check flag.
 */
package com.dorbevo.home.util

import android.content.Context
import com.dorbevo.home.bean.camera.ListDeviceItem
import com.dorbevo.home.common.cache.DeviceListCache
import com.dorbevo.home.push.PushMsgManager
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.listener.OnConnectStateChangedListener
import rx.Observer
import java.util.HashMap
import java.util.LinkedHashMap

object DeviceConnectManager : OnConnectStateChangedListener {

    /**
     * The key joins the uuid and the connect type with no separator. For example, uuid "abc" with
     * type 2 gives "abc2".
     */
    private val connectStartTimes = HashMap<String, Long>() // uid+connectType
    /**
     * Holds the latest successful connect type for each uuid; a later success overwrites it.
     */
    private val successConnectTypes = HashMap<String, Int>() // uid, type
    /**
     * Insertion order sets the notification order. Re-adding an existing key replaces its listener
     * but keeps its place.
     */
    private val connectStateListeners = LinkedHashMap<String, OnConnectStateChangedListener>()
    /**
     * Stops a second token check while one is still in progress.
     */
    private var tokenChecking = false

    override fun onConnected(uuid: String?) {
        connectStateListeners.forEach {
            it.value.onConnected(uuid)
        }
    }

    override fun onDisconnected(uuid: String?) {
        connectStateListeners.forEach {
            it.value.onDisconnected(uuid)
        }
    }

    /**
     * Sub-listeners are told first; after that, result 0 records the success, the attempt is
     * reported, and result 560 may trigger a token check.
     */
    override fun onEveryConnectTimeResult(uuid: String, connectType: Int, result: Int) {
        connectStateListeners.forEach {
            it.value.onEveryConnectTimeResult(uuid, connectType, result)
        }
        if(result == 0) {
            successConnectTypes[uuid] = connectType
        }
        reportConnectTime(uuid, connectType, result)
        checkTokenValid(result)
    }

    override fun onEveryConnectTimeStart(uuid: String, connectType: Int) {
        connectStateListeners.forEach {
            it.value.onEveryConnectTimeStart(uuid, connectType)
        }
        // Read and removed by reportConnectTime when this attempt's result arrives.
        connectStartTimes["$uuid$connectType"] = System.currentTimeMillis()
    }

    override fun onStartLiveResult(uuid: String?, code: Int, msg: String?) {
        connectStateListeners.forEach {
            it.value.onStartLiveResult(uuid, code, msg)
        }
    }

    override fun onChangeServer(uuid: String?) {
        connectStateListeners.forEach {
            it.value?.onChangeServer(uuid)
        }
    }

    override fun onConnLoopExit(uuid: String?) {
        connectStateListeners.forEach {
            it.value?.onConnLoopExit(uuid)
        }
    }

    fun addListener(key: String, connectStateListener: OnConnectStateChangedListener) {
        connectStateListeners[key] = connectStateListener
    }

    fun removeListener(key: String) {
        if(connectStateListeners.containsKey(key)) {
            connectStateListeners.remove(key)
        }
    }

    /**
     * Returns null for a uuid that has never reported result 0.
     */
    fun getSuccessConnectType(uuid: String): Int? {
        return successConnectTypes[uuid]
    }

    private fun checkTokenValid(result: Int) {
        // The flag is cleared only by onNext or onError, so a check that completes without either
        // keeps further checks blocked until release.
        if (result == 560 && !tokenChecking) {
            tokenChecking = true
            PushMsgManager.getInstance().checkToken(object : Observer<Any> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    tokenChecking = false
                }

                override fun onNext(t: Any?) {
                    tokenChecking = false
                }
            })
        }
    }

    private fun reportConnectTime(uuid: String, connectType: Int, connectResult: Int) {
        // An attempt is reported only if its start was recorded, and removing the start time means
        // each start is reported at most once.
        if (connectStartTimes.containsKey("$uuid$connectType")) {
            val endTime = System.currentTimeMillis()
            val startTime = connectStartTimes.remove("$uuid$connectType")
            val cameraInfo: ListDeviceItem? = DeviceListCache.getInstance().get(uuid)
            val map = HashMap<String, Any?>().apply {
                put("con", connectType)
                put("sta", connectResult)
                put("r_id", "")
                put("st_ts", startTime)
                put("ed_ts", endTime)
                // Firmware fields are added only when the device list cache has an entry for this
                // uuid.
                cameraInfo?.let {
                    put("fw_v", it.version)
                    put("fw_m", it.model)
                }
            }
            EventTrack.putTrack(10010, uuid, map)
        }
    }

    fun register(context: Context) {
        // Sets this object as the service's only connection listener, which is the source of every
        // callback above.
        DeviceCmdService.getInstance(context).setOnConnectStateChangedListener(this)
    }

    fun release(context: Context) {
        DeviceCmdService.getInstance(context).setOnConnectStateChangedListener(null)
        // Resetting the flag lets the next 560 result start a new check after registering again.
        tokenChecking = false
    }

}
