/*
 * Exposes device functions (screen brightness, volume, settings pages, Wi-Fi state, scan and
 * connection, location, permissions, device info and page loading) as a middle service that
 * callers reach by function name. registerSelf sets up activity lifecycle tracking and the Wi-Fi
 * scan receiver, then registers the class under the "yrnative" key, while
 * configurationInitialization creates the shared listener registry. request answers synchronously,
 * requestAsync hands each answer to a listener inside mainThread, and listening records which
 * function names receive pushed Wi-Fi scan results and connection messages. The stored names and
 * mulListener are the state linking listening to the callbacks that requestAsync starts.
 */
package com.braderix.yrnative

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.dylanc.longan.startActivity
import com.braderix.yrnative.middleservice.YRNativeServiceController
import com.braderix.yrnative.utils.network.WifiScanHelper
import com.braderix.yrnative.utils.network.WifiScanManager

class YRNative : YRMiddleService() {

    /**
     * Tag for this class's log lines; as a member it is used inside the class in place of the
     * imported TAG.
     */
    internal val TAG = YRNative::class.java.simpleName

    /**
     * Registry of pushed-event listeners keyed by function name. It stays null until
     * configurationInitialization runs, and every use goes through ?., so calls made before that
     * do nothing.
     */
    var mulListener: YRMultiplesListen? = null
    /**
     * Function name stored by the last wifiscanresult/add in listening; the scan result callback
     * started in requestAsync pushes results to the listeners under this key. A later add
     * overwrites it, and wifiscanresult/remove leaves it unchanged.
     */
    var wifiScanResultFunctionKey: String? = ""
    /**
     * Function name stored by the last wificonnectstate/add; connection messages from wificonnect
     * are pushed to listeners under this key, and a later add overwrites it.
     */
    var wifiConnectResultFunctionKey: String? = ""

    /**
     * Starts activity lifecycle tracking and the Wi-Fi scan receiver. registerSelf calls this
     * before registering the service, so both are in place by the time the manager can route a
     * request here.
     */
    private fun initMiddleService(application: Application?) {
        YRActivityManager.registerLifeCycle(application)
        WifiScanManager.registerWifiScanReceiver()
    }

    /**
     * Runs the base setup first, then creates the listener registry shared by listening and the
     * Wi-Fi callbacks; creating a new one drops every listener added so far.
     */
    override fun configurationInitialization() {
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    /**
     * Registers under the key "yrnative" with the fully qualified class name and a display
     * description, after the receivers are set up.
     */
    override fun registerSelf(application: Application?) {
        initMiddleService(application)

        YRMiddleServiceManager.registerServiceClass(
            "yrnative",
            YRNative::class.java.name,
            "RN云套餐服务组件"
        )
    }

    /**
     * Synchronous entry point: tests the protocol's function name against each supported name in
     * turn and returns the first match's response through invokeResponse, which only logs it.
     * Slash-separated names use checkServiceAllFunctionNameAssignable, single names
     * checkServiceFunctionNameAssignable. Functions that need a callback (requestpermission,
     * wificonnect, openpage, getpage) have no branch here and fall through to
     * errorNoFunctionResponse.
     */
    override fun request(
        protocol: Map<String, String?>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // Logs the protocol URL entry and the raw parameters for every call.
        YRLog.d(
            TAG, "request url=" + protocol?.get("YRMiddleServiceProtocolURLName")
                    + " parameters=" + parameters
        )
        return if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "brightness/get",
                protocol
            )
        ) {
            // Read when the call arrives and returned as the response data.
            val brightness = YRNativeManager.getScreenBrightness()
            invokeResponse(protocol, YRMiddleService.okResponse(brightness))
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "brightness/set",
                protocol
            )
        ) {
            // The "brightness" parameter is read as an Int and passed on unchanged; the reply
            // carries no data.
            val brightness =
                DataFormatUtil.parseParamAsInt(parameters, "brightness")
            YRNativeManager.setScreenBrightness(brightness);
            invokeResponse(protocol, YRMiddleService.okResponse(null))
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "volume/set",
                protocol
            )
        ) {
            // setVolume reads its own values from parameters; whatever it returns becomes the
            // response data.
            val result = YRNativeServiceController.setVolume(parameters)
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "volume/get",
                protocol
            )
        ) {
            val result = YRNativeServiceController.getAudioInfo(parameters)
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("opensetting", protocol)) {
            val result = YRNativeServiceController.openSettingPage(parameters)
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "iswifienable",
                protocol
            )
        ) {
            val result = YRNativeServiceController.isWifiEnabled()
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getwifiname",
                protocol
            )
        ) {
            val result = YRNativeServiceController.getSsid()
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "locationenable",
                protocol
            )
        ) {
            val result = YRNativeServiceController.isLocationServiceEnable()
            YRLog.e(YRNativeServiceController.TAG, "-->> isLocationServiceEnable 007 result ${result}")
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "checkpermission",
                protocol
            )
        ) {
            val result = YRNativeServiceController.checkPermissions(parameters)
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "get_device_info",
                protocol
            )
        ) {
            val result = YRNativeServiceController.getDeviceInfo()
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getpermissions",
                protocol
            )
        ) {
            val result = YRNativeServiceController.getPermissions()
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "wifiscanstart",
                protocol
            )
        ) {
            // Returns only the result of isWifiScanning(parameters); unlike requestAsync, no scan
            // result callback is registered here.
            val result = YRNativeServiceController.isWifiScanning(parameters)
            invokeResponse(protocol, YRMiddleService.okResponse(result))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "wifiscanstop",
                protocol
            )
        ) {
            // Acknowledges with true without calling the controller.
            invokeResponse(protocol, YRMiddleService.okResponse(true))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnectreset", protocol)) {
            //重置wifi连接
            YRNativeServiceController.disconnectWifi()
            invokeResponse(protocol, YRMiddleService.okResponse(true))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifidisconnect", protocol)) {
            invokeResponse(protocol, YRMiddleService.okResponse(true))
        } else {
            // Any unmatched function name yields the no-function error response.
            invokeResponse(protocol, YRMiddleService.errorNoFunctionResponse())
        }
    }

    /**
     * Asynchronous entry point: the same name tests as request plus requestpermission,
     * wificonnect, openpage and getpage, with the answer delivered to listener. Most branches
     * compute on the calling thread and deliver inside mainThread; brightness/get, get_device_info
     * and getpermissions compute inside the mainThread block itself. requestpermission,
     * wifiscanstart and wificonnect reply from controller callbacks, whenever those fire.
     */
    override fun requestAsync(
        protocol: Map<String, String?>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.d(
            TAG, "requestAsync url=" + protocol?.get("YRMiddleServiceProtocolURLName")
                    + " parameters=" + parameters
        )
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/get", protocol)) {
            mainThread {
                invokeResponse( protocol,listener, YRMiddleService.okResponse(YRNativeManager.getScreenBrightness()))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/set", protocol)) {
            val brightness =
                DataFormatUtil.parseParamAsInt(parameters, "brightness")
            // Brightness is set on the calling thread; only the null-data reply goes through
            // mainThread.
            YRNativeManager.setScreenBrightness(brightness)
            mainThread {
                invokeResponse( protocol,listener, YRMiddleService.okResponse(null))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/set", protocol)) {
            val result = YRNativeServiceController.setVolume(parameters)
           mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/get", protocol)) {
            val result = YRNativeServiceController.getAudioInfo(parameters)
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("opensetting", protocol)) {
            val result = YRNativeServiceController.openSettingPage(parameters)
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "iswifienable",
                protocol
            )
        ) {
            val result = YRNativeServiceController.isWifiEnabled()
            mainThread {
                invokeResponse( protocol,listener, YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getwifiname",
                protocol
            )
        ) {
            val result = YRNativeServiceController.getSsid()
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "locationenable",
                protocol
            )
        ) {
            val result = YRNativeServiceController.isLocationServiceEnable()
            YRLog.e(YRNativeServiceController.TAG, "-->> isLocationServiceEnable 006 result ${result}")
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "checkpermission",
                protocol
            )
        ) {
            val result = YRNativeServiceController.checkPermissions(parameters)
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "requestpermission",
                protocol
            )
        ) {
            // The reply waits for the permission result callback, so listener is not called until
            // the controller invokes it.
            YRNativeServiceController.requestPermissions(parameters) { result ->
                mainThread {
                    invokeResponse( protocol,listener,YRMiddleService.okResponse(result))
                }
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "get_device_info",
                protocol
            )
        ) {
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(YRNativeServiceController.getDeviceInfo()))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getpermissions",
                protocol
            )
        ) {
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(YRNativeServiceController.getPermissions()))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "wifiscanstart",
                protocol
            )
        ) {
            // mode chooses the list pushed to scan listeners: 1 sends the fresh list, any other
            // value sends the cache list; for example mode 2 sends cacheList.
            val mode = DataFormatUtil.parseParamAsInt(parameters, "mode")

            YRLog.e(TAG, "-->> mode $mode parameters $parameters")

            // Two callbacks: the first lambda answers this request, while the
            // WifiScanResultCallback can run for every scan result and pushes to the listeners
            // registered under wifiScanResultFunctionKey, not to listener.
            YRNativeServiceController.startWifiScan(
                parameters,
                {
                    mainThread {
                        invokeResponse( protocol,listener,YRMiddleService.okResponse(it))
                    }
                },
                object : WifiScanHelper.WifiScanResultCallback {
                    override fun onWifiScanResult(list: List<Map<String, Any>>, cacheList: List<Map<String, Any>>) {
                        // Results reach a listener only after listening has stored a key and
                        // mulListener holds a listener under it.
                        wifiScanResultFunctionKey?.let {
                            mainThread {
                                // mode was captured when the scan started, so every later result
                                // uses that same choice.
                                val resultMapList =
                                    if (mode == 1) list else cacheList
                                YRLog.e(
                                    TAG,
                                    "-->> mode $mode resultMapList $resultMapList"
                                )
                                mulListener?.callBack(
                                    it,
                                    YRMiddleService.okResponse(resultMapList)
                                )
                            }
                        }
                    }
                })
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "wifiscanstop",
                protocol
            )
        ) {
            mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(true))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnect", protocol)) {
            // Same shape as wifiscanstart: the first lambda answers this request, the second
            // pushes each connection message to the listeners stored under
            // wifiConnectResultFunctionKey by wificonnectstate/add.
            YRNativeServiceController.connectWifi(
                parameters,
                {
                    mainThread {
                        invokeResponse( protocol,listener,YRMiddleService.okResponse(it))
                    }
                },
                { msg ->
                    wifiConnectResultFunctionKey?.let { key ->
                        mainThread {
                            mulListener?.callBack(key, YRMiddleService.okResponse(msg))
                        }
                    }
                })
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnectreset", protocol)) {
            //重置wifi连接
            YRNativeServiceController.disconnectWifi()
            mainThread {
                invokeResponse( protocol,listener, YRMiddleService.okResponse(true))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifidisconnect", protocol)) {
             mainThread {
                invokeResponse( protocol,listener,YRMiddleService.okResponse(true))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("openpage", protocol)) {
            // openpage opens the page and replies with a JSON result string, whereas getpage
            // forwards the page-kit response as it is.
            loadpannel(false, parameters, listener);
        }else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpage", protocol)) {
            loadpannel(true, parameters, listener);
        } else {
            mainThread {
                invokeResponse( protocol,listener, YRMiddleService.errorNoFunctionResponse())
            }
        }
    }

    /**
     * 是否是获取页面数据,还是加载页面
     * */
    private fun loadpannel(
        isReturnVC: Boolean,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        // type picks the loader: "RN" asks the page-kit service, "Native" starts an activity by
        // class name, and anything else gets a parameter error. page_parames is either forwarded
        // as the RN request body or read for uiid and initParams.
        var type = DataFormatUtil.parseParamAsString(parameters, "type")
        var page_parames = DataFormatUtil.parseParamAsMap(parameters, "page_parames")
        if (type == "RN") {
            // Routes to another middle service by URL; its answer arrives in the lambda, where
            // code 1000 marks success.
            YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel",
                page_parames) { response ->
                if (
                    response?.code == 1000
                ) { //加载成功
                    // getpage: the raw page-kit response goes back unchanged, whatever responsed
                    // holds.
                    if (isReturnVC) {
                        mainThread {
                            listener?.onCall(response)
                        }
                    } else {
                        // openpage needs responsed to be a Map whose "data" entry is an Intent; a
                        // null or non-map responsed ends in a parameter error.
                        val responsed = (response.responsed)
                        if (responsed == null || !(responsed is Map<*, *>)) {
                            mainThread {
                                listener?.onCall(
                                    YRMiddleService.errorParametersResponse(
                                        "responsed==null && responsed is not Map<*, *>"
                                    )
                                )
                            }
                            // Returns from the lambda only, so no second reply is sent.
                            return@requestAsync
                        }
                        val responsedData = (responsed["data"])
                        // The Intent is started from the current activity; if there is none,
                        // nothing starts, but the 1000 reply is still sent.
                        if (responsedData is Intent) {//是intent
                            YRActivityManager.getCurrentActivity()?.startActivity(responsedData)
                            // Reply built from CALLBACK_JSON: with 1000 and two quoted empty
                            // strings it reads {"result":1000, "msg":"", "data":""}.
                            mainThread {
                                listener?.onCall(
                                    YRMiddleService.okResponse(
                                        String.format(
                                            CALLBACK_JSON,
                                            1000,
                                            "\"\"",
                                            "\"\""
                                        )
                                    )
                                )
                            }
                        } else {
                            // A missing or non-Intent data entry reports result -8000 with a
                            // page-missing message, still wrapped in an ok response.
                            mainThread {
                                listener?.onCall(
                                    YRMiddleService.okResponse(
                                        String.format(
                                            CALLBACK_JSON,
                                            -8000,
                                            "\"页面不存在\"",
                                            "\"\""
                                        )
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Any code other than 1000, or a null response, becomes a parameter error
                    // carrying errorMsg, which is null when the response is null.
                    mainThread {
                        listener?.onCall(YRMiddleService.errorParametersResponse(response?.errorMsg))
                    }
                }
            }
        } else if (type == "Native") {
            // uiid must be a fully qualified class name, loaded by reflection. initParams is used
            // only when it is a MutableMap; otherwise no extras are added.
            var uiid = DataFormatUtil.parseParamAsString(page_parames, "uiid")
            var initParams = page_parames["initParams"] is MutableMap<*, *>
            var params = if (initParams) (page_parames["initParams"] as MutableMap<*, *>) else null
            var cs: Class<*>? = null
            // A missing class is only printed, so cs stays null and the caller gets the -8000
            // reply.
            try {
                cs = Class.forName(uiid)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            //自研页面,需要跳转,uiid是类名
            if (cs != null) {
                var intent = Intent(application, cs)
                if (params != null) {
                    // Each entry becomes an extra under key.toString(), with the value's type
                    // picking the putExtra overload; values of other types, such as nested maps,
                    // lists or null, are skipped without notice.
                    for (entry in params.entries) {
                        var key = entry.key;
                        var value = entry.value;
                        YRLog.d("native map", "key=${key},value=${value}");
                        if (value is String) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Boolean) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Long) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Byte) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Char) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Float) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Double) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Int) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is CharArray) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Short) {
                            intent.putExtra(key.toString(), value)
                        } else if (value is Bundle) {
                            intent.putExtra(key.toString(), value)
                        }

                    }
                }
                // The 1000 reply follows right after startActivity, so it reports that the launch
                // was requested.
                startActivity(intent)

                mainThread {
                    listener?.onCall(
                        YRMiddleService.okResponse(
                            String.format(
                                CALLBACK_JSON,
                                1000,
                                "\"\"",
                                "\"\""
                            )
                        )
                    )
                }

            } else {
                mainThread {
                    listener?.onCall(
                        YRMiddleService.okResponse(
                            String.format(
                                CALLBACK_JSON,
                                -8000,
                                "\"页面不存在\"",
                                "\"\""
                            )
                        )
                    )
                }
            }
        } else {
            // Any type other than "RN" or "Native", including a missing one, ends here.
            mainThread {
                listener?.onCall(YRMiddleService.errorParametersResponse("type参数错误"))
            }
        }
    }

    /**
     * Adds or removes push listeners by function name. Each handled branch first calls the
     * optional scCallBack_ listener from parameters with ok(true) and then answers listener. An
     * unknown name sends the no-function error to scCallBack_ only, so listener gets no reply.
     */
    override fun listening(
        protocol: Map<String, String?>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        // Without a listener nothing is registered and no callback of any kind is made.
        if (listener == null) return

        YRLog.i(
            TAG, "listening url=" + protocol?.get("YRMiddleServiceProtocolURLName")
                    + " lifeCycle=" + lifeCycle + " parameters=" + parameters
        )

        // lifeCycle is required because listeners are added and removed together with it.
        if (lifeCycle == null) {
            mainThread {
                listener.onCall(YRMiddleService.errorParametersResponse("lifeCycle参数丢失"))
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wifiscanresult/add",
                protocol
            )
        ) {
            // The stored key is the caller's YRMiddleServiceFunctionName entry; if that entry is
            // missing nothing is registered, yet the reply is still ok.
            val functionName = protocol?.get("YRMiddleServiceFunctionName")
            if (functionName != null) {
                wifiScanResultFunctionKey = functionName
                mulListener?.addListen(functionName,lifeCycle,listener)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wifiscanresult/remove",
                protocol
            )
        ) {
            // Removal uses the same name and lifeCycle as the add; wifiScanResultFunctionKey keeps
            // its value.
            val functionName = protocol?.get("YRMiddleServiceFunctionName")
            if (functionName != null) {
                mulListener?.removeListen(functionName,lifeCycle)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData(true)))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wifiscanstate/add",
                protocol
            )
        ) {
            // wifiscanstate add and remove only acknowledge; no listener is stored.
            mainThread {
                invokeListenResponseScCallback(parameters)
                invokeResponse( protocol,listener,YRMiddleService.okResponse(""))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wifiscanstate/remove",
                protocol
            )
        ) {
            mainThread {
                invokeListenResponseScCallback(parameters)
                invokeResponse( protocol,listener,YRMiddleService.okResponse(true))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wificonnectstate/add",
                protocol
            )
        ) {
            // Same pattern as wifiscanresult/add, feeding the wificonnect message callback
            // instead.
            val functionName = protocol?.get("YRMiddleServiceFunctionName")
            if (functionName != null) {
                wifiConnectResultFunctionKey = functionName
                mulListener?.addListen(functionName,lifeCycle,listener)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(
                "wificonnectstate/remove",
                protocol
            )
        ) {
            val functionName = protocol?.get("YRMiddleServiceFunctionName")
            if (functionName != null) {
                mulListener?.removeListen(functionName,lifeCycle)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }
        } else {
            mainThread {
                val response = YRMiddleService.errorNoFunctionResponse()
                invokeListenResponseScCallback(parameters, response)
            }
        }
    }

    /**
     * Template for the JSON reply strings. Arguments are inserted verbatim through %s, so string
     * values must already carry their quotes, as the "\"\"" arguments do.
     */
    internal val CALLBACK_JSON = "{\"result\":%s, \"msg\":%s, \"data\":%s}"

    /**
     * Sends response to the scCallBack_ entry of parameters when that entry is a
     * YRMiddleServiceListener; any other value, or no entry, means nothing is sent.
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any?>?,
        response: YRMiddleServiceResponse<Any>,
    ) {
        val callback = parameters?.get("scCallBack_")
        var scCallback: YRMiddleServiceListener? = null
        if (callback is YRMiddleServiceListener) {
            scCallback = callback
        }
        scCallback?.onCall(response)
    }

    /**
     * Same lookup, but sends ok(true) to acknowledge a listen call.
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any?>?,
    ) {
        val callback = parameters?.get("scCallBack_")
        var scCallback: YRMiddleServiceListener? = null
        if (callback is YRMiddleServiceListener) {
            scCallback = callback
        }
        scCallback?.onCall(YRMiddleService.okResponse(true))
    }

    /**
     * Async form: logs the protocol and response, then passes the response to listener; a null
     * listener gets nothing.
     */
    private fun invokeResponse(
        protocol: Map<String, String?>?,
        listener: YRMiddleServiceListener?,
        response: YRMiddleServiceResponse<Any>,
    ) {
        YRLog.e(TAG, "-->> invokeResponse protocol $protocol result $response")
        listener?.onCall(response)
    }

    /**
     * Sync form: logs and returns the response unchanged so request can return it directly.
     */
    private fun invokeResponse(
        protocol: Map<String, String?>?,
        response: YRMiddleServiceResponse<Any>,
    ): YRMiddleServiceResponse<Any> {
        YRLog.e(TAG, "-->> invokeOkResponse protocol $protocol result $response")
        return response
    }

}
