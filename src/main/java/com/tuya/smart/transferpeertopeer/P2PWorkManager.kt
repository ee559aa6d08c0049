/*
 * Manages a peer-to-peer file transfer session with one device through a single shared object.
 * initSDK must run first to obtain the SDK manager. connectDevice then fetches a config and
 * password through P2PBusiness and hands them to gotoConnect, which connects on an IO thread. A
 * non-negative result starts a periodic liveness check that reruns the fetch-and-connect path
 * whenever the check fails. sendFile uploads over the live link and relays SDK progress and
 * outcome to the registered P2PCallback, while mSendingFileFlag records an upload in flight.
 */
package com.tuya.smart.transferpeertopeer

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.transferpeertopeer.business.P2PBusiness
import com.tuya.smart.transferpeertopeer.callback.P2PCallback
import com.tuya.smart.transferpeertopeer.callback.P2PConnectCallBack
import com.tuya.smart.transferpeertopeer.p2p.P2POperateListener
import com.tuya.smart.transferpeertopeer.p2p.P2PSdkManager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object P2PWorkManager {

    /**
     * Built on first use, so the business client is only created once a connection is requested.
     */
    private val mBusiness: P2PBusiness by lazy { P2PBusiness() }
    private const val TAG = "P2PWorkManager"
    /**
     * Stays null until initSDK succeeds; every SDK call goes through it with ?., so before that
     * activeCheck gives false and connect gives -1.
     */
    private var manager: P2PSdkManager? = null
    private var mUid: String? = null
    private var mDevId: String = ""
    /**
     * Never reassigned here, so every connect passes this initial empty trace id.
     */
    private var mTraceId: String = ""
    private var mListener: P2PCallback? = null
    private var mConnectListener: P2PConnectCallBack? = null
    //发送文件标志
    private var mSendingFileFlag = AtomicBoolean(false)
   private var uploadStatus = true;
    fun initSDK(uid: String) {
        // An empty uid returns early and leaves manager and mUid as they were.
        if (uid.isEmpty()) return
        L.v(TAG, "P2PWorkManager -onCreate -uid:$uid")
        mUid = uid
        // Exceptions are only logged and the caller gets no signal; if getInstance throws, manager
        // stays null.
        try {
            manager = P2PSdkManager.getInstance()
            val status = manager?.init(uid)
            L.v(TAG, "initSDK -init:$status")
        } catch (e: Exception) {
            e.printStackTrace()
            L.e(TAG, "initSDK -Exception:$e")
        }
        //初始化发送文件标志为 false
        mSendingFileFlag.set(false)
    }

    /**
     * 开始连接设备
     */
    fun connectDevice(devId: String) {
        L.v(TAG, "P2PWorkManager -onCreate -devId:$devId")
        // The check runs before mDevId is written, so a rejected id keeps the previous device.
        if (devId.isEmpty()) {
            mConnectListener?.failure("deviceId can not empty", -1)
            return
        }
        mDevId = devId
        getATopInit()
    }

    /**
     * 停止P2P连接
     * 销毁连接
     * 重连不需要调用此方法
     */
    fun destroy() {
        L.v(TAG, "P2PWorkManager -destroy")
        // Disposing these stops a pending connect result and the liveness loop, so the loop cannot
        // call reconnect after teardown.
        mP2PConnectSubscribe?.dispose()
        checkActiveLoopSubscribe?.dispose()
        overTimeSubscribe?.dispose()
        isIntervalReceiveData = false
        // Clearing the id makes a token request already in flight stop at the empty check in
        // gotoConnect.
        mDevId = ""
        val isactive = activeCheck()
        //判断是否真正连接，是否断开
        if (isactive) {
            L.d(TAG, "activeCheck is true")
            val result = disConnect()
            L.d(TAG, "disConnect result is $result")
        } else {
            L.d(TAG, "activeCheck is false")
        }
    }

    /**
     * Shares the object lock with sendFile, so a cancel issued while sendFile is still waiting or
     * inside its upload call blocks until sendFile returns.
     */
    @Synchronized
    fun cancelUpDownFile() {
        manager?.cancelUpDownloadFile()
    }

    /**
     * 发送文件
     */
    @Synchronized
    fun sendFile(file: File, titleId: String) {
        // Blocks the calling thread for up to 7.5 s while the link comes up: 5 s, then 2.5 s more
        // if still inactive. An interrupt is swallowed and the final check decides.
        try {
            if (activeCheck().not()) {
                Thread.sleep(5000)
            }

            if (activeCheck().not()) {
                Thread.sleep(2500)
            }
        } catch (e: Exception) {
        }
        // Error codes: -3 for no link, and also for upload failures below; -2 for a missing file.
        if (activeCheck() == false) {
            mListener?.onError(Exception("it is not connect"), -3)
            L.d(TAG, "sendFile: p2p is not connect")
            return
        }
        if (!file.exists()) {
            mListener?.onError(Exception("file is not exists"), -2)
            L.d(TAG, "sendFile : file is not exists")
            return
        }

        // Replaces the listener on the shared SDK instance on every call. The cancel, fail and
        // success callbacks clear the sending flag; progress does not.
        P2PSdkManager.getInstance().setP2POperateListener(object : P2POperateListener {
            override fun cancel() {
                mListener?.cancel()
                mSendingFileFlag.set(false)
            }

            override fun onFail(e: Exception) {
                mListener?.onError(e, -3)
                mSendingFileFlag.set(false)
            }

            override fun onSuccess() {
                mListener?.onFinish()
                mSendingFileFlag.set(false)
            }

            override fun onProgress(progress: Int) {
                mListener?.onProgress(progress)
            }

        })
        // Raised just before upload, so isSendingFile stays true until a callback clears it. The
        // remote name joins uid and titleId, so "u1" and "t9" give "u1;t9".
        mSendingFileFlag.set(true)
        manager?.upload(mUid + ";" + titleId, file, "")

    }

    fun setP2PConnectCallBack(listener: P2PConnectCallBack?) {
        mConnectListener = listener
    }

    fun setP2PCallBack(listener: P2PCallback?) {
        mListener = listener
    }

    fun isSendingFile(): Boolean {
        return mSendingFileFlag.get()
    }

    private var checkActiveLoopSubscribe: Disposable? = null
    /**
     * The first check runs 6000 ms after start, then one every 5000 ms.
     */
    private const val DELAY = (5 * 1000 + 1 * 1000).toLong()
    private const val PERIOD = (5 * 1000).toLong()

    /**
     * 定时检查连接是否响应，没有响应时重连
     */
    internal fun checkActiveLoop() {
        // Each successful connect calls this again, so the old loop is disposed first to keep only
        // one running.
        checkActiveLoopSubscribe?.dispose()
        checkActiveLoopSubscribe = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread, so both activeCheck and the start of reconnect run
                // there.
                if (!activeCheck()) {
                    reconnect()
                }
            }
    }

    fun setUploadStatus(status: Boolean){
        uploadStatus = status;
    }
    /********************************* P2P Connect ****************************************************************************************/
    private var mP2PConnectSubscribe: Disposable? = null
    private var overTimeSubscribe: Disposable? = null

    private val mTimeout = 10 * 1000
    private var isIntervalReceiveData = false

    /**
     * 获取P2P连接参数和密码
     */
    private fun getATopInit() {
        if (mDevId.isEmpty()) return
        mBusiness.requestP2PSessionInit(mDevId, object : Business.ResultListener<JSONObject> {
            override fun onFailure(businessResponse: BusinessResponse?, jsonObject: JSONObject?, s: String?) {
                // Token failures use code -2, an empty device id uses -1, and a failed connect
                // passes the SDK's negative result.
                mConnectListener?.failure(s ?: "get token failure", -2)
                L.e(TAG, "getATopInit -onFailure -jsonObject:$jsonObject, -s:$s")
            }

            override fun onSuccess(businessResponse: BusinessResponse?, jsonObject: JSONObject?, s: String?) {
                L.v(TAG, "getATopInit -onSuccess -jsonObject:$jsonObject,-s:$s")
                if (jsonObject == null) {
                    mConnectListener?.failure("get token json failure", -2)
                    return
                }
                try {
                    // A missing field or a parse error is caught and reported as failure with code
                    // -2.
                    val p2pConfig = jsonObject.getJSONObject("p2pConfig")
                    val password = jsonObject.getString("password")
                    val token = p2pConfig.toJSONString()
                    gotoConnect(token, password)
                } catch (e: Exception) {
                    mConnectListener?.failure(e.toString(), -2)
                }
            }
        })
    }

    /**
     * 开始连接设备
     */
    internal fun gotoConnect(token: String, p: String) {
        // These early returns invoke no callback, so the connect listener hears nothing.
        if (mDevId.isEmpty()) return
        if (p.isEmpty()) return
        mP2PConnectSubscribe = Observable.create(ObservableOnSubscribe<Int> { emitter ->
            emitter.onNext(connect(mDevId, "", p, token, "", false, mTraceId))
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result >= 0) {
                        checkActiveLoop()
                    } else {
                        mConnectListener?.failure("connect failure", result)
                    }
                }
    }

    internal fun reconnect() {
        // The liveness loop keeps running, so it keeps checking while the new token request is
        // outstanding.
        mP2PConnectSubscribe?.dispose()
        overTimeSubscribe?.dispose()
        isIntervalReceiveData = false
        getATopInit()
    }

    /********************************* P2P SDK ****************************************************************************************/
    fun activeCheck(): Boolean {
        return manager?.activeCheck() ?: false
    }

    /**
     * 断开P2P连接
     */
    fun disConnect(): Boolean {
        val activeCheck = activeCheck()
        if (!activeCheck) return false//没有连接直接返回 false
        // The SDK reports success as a result of zero or more.
        return manager?.disConnect()?.let { it >= 0 } ?: false
    }

    internal fun connect(deviceId: String, username: String, password: String, token: String, skills: String, forceLANmode: Boolean, traceId: String): Int {
        // Gives -1 when initSDK has not set a manager, which gotoConnect reports as a connect
        // failure.
        return manager?.connect(deviceId, username, password, token, skills, forceLANmode, traceId) ?: -1
    }

    fun deInit() {
        manager?.deInit()
    }
}
