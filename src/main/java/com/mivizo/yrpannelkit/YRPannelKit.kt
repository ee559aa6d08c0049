package com.mivizo.yrpannelkit

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRFileManager
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.activity.YRReactActivity
import com.mivizo.yrpannelkit.utils.YRJSFileManager
import com.mivizo.yrpannelkit.utils.YRLoadJSManger
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread

class YRPannelKit : YRMiddleService() {

    /**
     * Holds progress subscribers per panel key. While it is null, downLoadPannel's progress
     * callback forwards nothing.
     */
    var mulListener: YRMultiplesListen? = null

    /**
     * Makes the check-then-add in downLoadPannelLock atomic with the read-then-remove in the
     * download callbacks. A listener therefore either joins a queue before it is drained or starts
     * a new download. While it is null, every lock?. call is skipped.
     */
    var lock: Lock? = null

    /**
     * Maps a panel key to the listeners waiting on that download. A present key means a queued
     * download is in flight. downLoadPannelLock only ever adds non-null listeners.
     */
    private var downLoadMap = ConcurrentHashMap<String, MutableList<YRMiddleServiceListener?>?>()

    /**
     * Returned by "getactivityname" from both request and requestAsync.
     */
    val activityName = YRReactActivity::class.java.name

    val TAG = "YRPannelKit"

    /**
     * 回调到面板，校验 JSBundle 路径后通过 Intent 显示
     */
    private fun callbackPannel(
        jsPath: String?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        //检查路径是否合法
        if (jsPath.isNullOrEmpty() || !jsPath!!.endsWith(
                ".jsbundle", true
            ) || !YRPannelKitManager.instance.isFileExists(jsPath)
        ) {
            // Fails with -7004 and builds no Intent when the path is empty, does not end in
            // .jsbundle (case-insensitive), or the file does not exist.
            mainThread {
                listener?.onCall(errorParametersResponse("JSBUNDLE_ERROR,-7004"))
            }
            return
        }
        //参数判断
        val uiid: String = YRPannelKitManager.instance.getModuleName(parameters)
        // A missing initParams still yields a string from parseString, so the extra is always put.
        val initParams: String = DataFormatUtil.parseString(parameters?.get("initParams"))

        //回调JSbundle
        val intent = Intent(application, YRReactActivity::class.java)
        // The Intent is built on the application context, so NEW_TASK lets the receiver start it
        // from outside an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("JS_PATH", jsPath)
        intent.putExtra("uiid", uiid)
        intent.putExtra("initParams", initParams)
        mainThread {
            // The Intent is only handed back inside the ok response; this method does not start
            // the activity.
            listener?.onCall(okResponse(ResponseData.okData(intent)))
        }
    }

    /**
     * Starts one download and wires its three callbacks. Success saves the bundle config, then
     * wakes the queue through downLoadCallBcak. Failure drains the queue and reports the error to
     * it. Progress goes to mulListener. This method adds nothing to downLoadMap;
     * downLoadPannelLock does that.
     */
    private fun downLoadPannel(
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        val uiid: String = YRPannelKitManager.instance.getModuleName(parameters)
        val version: String = DataFormatUtil.parseString(parameters?.get("version"))

        // For example, uiid "light" and version "1.2" give the key "light/1.2", which matches the
        // key used by listening and downLoadPannelLock.
        val pannelKey: String = uiid + "/" + version

        //下载JSBundle，回调结果与进度
        YRLoadJSManger.instance.downLoadJSFile(parameters, { downJsPath ->
            //保存配置信息
            YRPannelKitManager.instance.saveJsBundleConfig(downJsPath, parameters)
            //监听下载完成回调
            downLoadCallBcak(parameters, downJsPath, pannelKey)
        }, { errorCode ->
            //获取下载队列中和当前面板相关的所有监听器
            lock?.lock()
            // Reads and removes the queue under the lock, as downLoadCallBcak does, so any load
            // arriving after this starts a fresh download.
            val list: MutableList<YRMiddleServiceListener?>? = downLoadMap[pannelKey]
            //移除此监听队列
            downLoadMap.remove(pannelKey)
            lock?.unlock()
            //集体通知下载失败
            list?.forEach {
                mainThread {
                    it?.onCall(errorParametersResponse("downLoadFile error，$errorCode"))
                }
            }
        }, { _progress ->
            //面板下载进度回调
            val map = HashMap<String, Any>()
            map["progress"] = _progress
            map["uiid"] = uiid
            map["version"] = version

            // Subscribers registered via listening("add", "progress") with the same uiid and
            // version receive this progress map.
            mulListener?.callBack(pannelKey, okResponse(ResponseData.okData(map)))
            YRLog.debug(
                TAG, pannelKey + "---downLoadPannel()," +
                        "onProgress=$_progress"
            )
        })
    }

    //加载面板，如果是本地文件路径，优先处理
    // 如果已经有JSfile，优先显示，版本不同进行下载
    //如果没有JSfile，则等待下载成功进行显示
    private fun loadPannel(
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        //1.查看UIID 是否存在，不存在直接回调失败
        val uiid = YRPannelKitManager.instance.getModuleName(parameters)
        //url
        val url: String? = DataFormatUtil.parseString(parameters?.get("url"))

        //版本号
        val version: String = DataFormatUtil.parseString(parameters?.get("version"))

        // 如果uiid为空，直接回调错误
        if (uiid.isNullOrEmpty()) {
            mainThread {
                // An empty uiid fails with -7000 before any file lookup.
                listener?.onCall(errorParametersResponse("UIID_ERROR:-7000"))
            }
            return
        }

        // 如果是本地文件路径，直接进行展示
        if (!url.isNullOrEmpty() && url.contains("file://")) {

            val urlpath = url.replace("file://", "")
            // A local file path skips the cache and version checks entirely; callbackPannel still
            // validates it.
            callbackPannel(urlpath, parameters, listener)
            return
        } else if (!url.isNullOrEmpty() && url.contains("assets://")) {
            // 处理assets中的面板
            loadPannelAssets(version, parameters, listener)
            return
        } else {
            // 处理在线文件地址
            loadPannelDownLoad(version, parameters, listener)
        }
    }

    /**
     * Serves the cached bundle when its stored version is compatible; otherwise it copies from
     * assets on a worker thread via loadAssetsPannel.
     */
    private fun loadPannelAssets(
        version: String,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        //查看此uiid 是否有对应的jsbundle文件在本地
        val jsPath = YRPannelKitManager.instance.getLocalJsBundle(parameters)
        if (jsPath.isNotEmpty()) {
            //版本号相同，直接回调JSbundle的路径，否则从assets重新加载
            if (YRPannelKitManager.instance
                    .isVersionCompatible(YRPannelKitManager.instance.getCachedBundleVersion(jsPath), version)
            ) {
                // The cached bundle is reused only when its stored version is compatible.
                // Otherwise the bundle is copied from assets again.
                callbackPannel(jsPath, parameters, listener)
            } else {
                loadAssetsPannel(parameters, listener)
            }
        } else {
            //没有文件，从assets加载
            loadAssetsPannel(parameters, listener)
        }
    }

    /**
     * Shows a compatible cached bundle at once. A stale one is shown and refreshed. With no cached
     * bundle, the caller waits for the download.
     */
    private fun loadPannelDownLoad(
        version: String,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        //2.1.查看此uiid 是否有对应的jsbundle文件在本地沙盒中。如果有，比较版本号
        val jsPath = YRPannelKitManager.instance.getLocalJsBundle(parameters)
        if (jsPath.isNotEmpty()) {
            //3.1 如果jsbundle存在，有版本号，并且版本号相同，直接回调JSbundle的路径。
            if (YRPannelKitManager.instance
                    .isVersionCompatible(YRPannelKitManager.instance.getCachedBundleVersion(jsPath), version)
            ) {
                callbackPannel(jsPath, parameters, listener)
            } else {
                //3.2 如果jsbundle存在，有版本号，但是版本号不同，回调jsbundle 同时进行下载
                callbackPannel(jsPath, parameters, listener)

                // The stale bundle has already been sent, so noOldPanel = false downloads without
                // queueing this listener. The new bundle is only saved for later loads, and this
                // listener gets no second Intent.
                downLoadPannelLock(parameters, listener, false)
            }
        } else {
            //没有文件，进行文件下载，下载完成后回调

            downLoadPannelLock(parameters, listener, true)
        }
    }

    /**
     * A fresh map discards any listeners still queued from before.
     */
    override fun configurationInitialization() {

        super.configurationInitialization()
        mulListener = YRMultiplesListen()
        lock = ReentrantLock()
        downLoadMap = ConcurrentHashMap<String, MutableList<YRMiddleServiceListener?>?>()
    }

    /**
     * 下载完成后，进行回调唤起，同时移除等待队列
     * 1. 取出待回调的面板队列
     * 2. callPannel
     */
    fun downLoadCallBcak(
        parameters: Map<String, Any?>?,
        downJsPath: String,
        pannelKey: String
    ) {
        lock?.lock()
        // Each queued listener gets its own callbackPannel call. That call validates the path
        // again and sends a separate Intent.
        val list: MutableList<YRMiddleServiceListener?>? = downLoadMap[pannelKey]
        //移除此监听队列
        downLoadMap.remove(pannelKey)
        lock?.unlock()
        //通知有此监听模块，唤起界面
        list?.forEach {
            callbackPannel(downJsPath, parameters, it)
        }
    }

    /**
     * 如果队列中包含此面板：noOldPanel 为 true 时加入监听队列，否则直接返回
     * 如果没有，按需创建监听队列，并开启新的下载任务
     */

    fun downLoadPannelLock(
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?,
        noOldPanel: Boolean
    ) {

        // A null listener returns before any download starts, even for a refresh.
        if (listener == null) {
            YRLog.error("downLoadPannel", "listener is null !")
            return
        }
        val uiid: String = YRPannelKitManager.instance.getModuleName(parameters)
        val version: String = DataFormatUtil.parseString(parameters?.get("version"))
        val pannelKey: String = uiid + "/" + version
        try {
            // The lock is held across downLoadPannel. If the download calls back on this same
            // thread, ReentrantLock lets the callbacks lock again.
            lock?.lock()
            //判断队列里是否有此面板的监听队列
            if (downLoadMap.containsKey(pannelKey)) {
                //如果以前存在，判断是load操作，还是下载中的操作
                if (noOldPanel) {
                    // For an existing key, a waiting caller joins the queue, while a refresh
                    // (false) returns without a second download.
                    val list = downLoadMap[pannelKey]
                    list?.add(listener)
                    if (list != null) {
                        downLoadMap.put(pannelKey, list)
                    }

                }
            } else {
                //不存在，创建一个  进行下载,  判断是load，还是单纯进行下载。
                if (noOldPanel) {
                    val list = mutableListOf<YRMiddleServiceListener?>()
                    list.add(listener)
                    downLoadMap.put(pannelKey, list)
                }
                // For example, the first waiting load of "light/1.2" creates the queue [listener]
                // and downloads. A second load of the same key only appends itself to that queue.
                downLoadPannel(parameters, listener)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.error(TAG, "" + e.message)
        } finally {
            lock?.unlock()
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        // "add"/"progress" subscribes the listener to download progress for uiid/version, bound to
        // lifeCycle, and acknowledges on the main thread.
        if ("add" == protocol?.get("YRMiddleServiceFunctionName") &&
            "progress" == protocol["YRMiddleServiceSubFunctionName"]
        ) {
            //获取面板标识
            val uiid: String = YRPannelKitManager.instance.getModuleName(parameters)
            val version: String = DataFormatUtil.parseString(parameters?.get("version"))
            val pannelKey: String = uiid + "/" + version
            if (lifeCycle != null && listener != null) {
                mulListener?.addListen(pannelKey, lifeCycle, listener)
            } else {
                listener?.onCall(errorParametersResponse("lifeCycle == null 或者  lifeCycle == null"))
            }
            mainThread {
                listener?.onCall(okResponse(ResponseData.okData("")))
            }
        } else if ("remove" == protocol?.get("YRMiddleServiceFunctionName") &&
            "progress" == protocol["YRMiddleServiceSubFunctionName"]
        ) {
            //获取面板标识
            val uiid: String = YRPannelKitManager.instance.getModuleName(parameters)
            val version: String = DataFormatUtil.parseString(parameters?.get("version"))
            val pannelKey: String = uiid + "/" + version
            if (lifeCycle != null && listener != null) {
                // Removal is keyed by panel key and lifeCycle; the listener is only used for the
                // acknowledgement.
                mulListener?.removeListen(pannelKey, lifeCycle)
                mainThread {
                    listener?.onCall(okResponse(ResponseData.okData("")))
                }
            } else {

                listener?.onCall(errorParametersResponse("lifeCycle == null 或者  lifeCycle == null"))
            }
        } else {
            mainThread {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     * Registers this class under the service name "yrpannelkit" so the manager can find it by
     * class name.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
                "yrpannelkit",
                YRPannelKit::class.java.name,
                "面板服务组件"
        )
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // Only "getactivityname" is answered synchronously. Every other function name gets
        // errorNoFunctionResponse.
        return when (protocol?.get("YRMiddleServiceFunctionName")) {
            "getactivityname" -> {
                okResponse(activityName)
            }
            else -> {
                errorNoFunctionResponse()
            }
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        when (protocol?.get("YRMiddleServiceFunctionName")) {
            "loadpannel" -> {
                loadPannel(parameters, listener)
            }

            "cleanallpannel" -> {
                // Deletes the whole panel root directory, so later loads find no cached bundle and
                // copy or download again.
                val path: String = YRJSFileManager.instance.getPannelRootPath()
                YRFileManager.deleteFile(path)
                mainThread {
                    listener?.onCall(okResponse(""))
                }
            }
            "getactivityname" -> {
                mainThread {
                    listener?.onCall(okResponse(activityName))
                }
            }

            else -> {
                mainThread {
                    listener?.onCall(errorNoFunctionResponse())
                }
            }
        }
    }

    private fun loadAssetsPannel(
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Copying from assets runs on a newly started thread. Success saves the config and opens
        // the panel; failure reports the raw error code on the main thread.
        thread {
            YRLoadJSManger.instance.loadAssetPannel(parameters, { downLoadlJsPath ->
                //保存配置信息
                YRPannelKitManager.instance.saveJsBundleConfig(downLoadlJsPath, parameters)
                //回调面板
                callbackPannel(downLoadlJsPath, parameters, listener)
            }, { errorCode ->
                //通知加载失败
                mainThread {
                    listener?.onCall(errorParametersResponse(errorCode))
                }
            })
        }
    }


}
