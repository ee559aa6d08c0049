/*
 * A React Native native module that lets JS call the native middle-service layer and receive
 * events from it. JS calls to request, requestAsyn and listening turn the ReadableMap into a
 * HashMap with MapUtils, forward it to YRMiddleServiceManager, and turn each response back into a
 * native map for the promise. Native events reach JS as "EventReminder" emissions by two routes.
 * YRRNBridge's "postevent" sends a local broadcast that RNBroadcastReceiver passes to onReceive,
 * and listening results go through postListeningEvent. The receiver is registered in initialize
 * and unregistered in onHostDestroy, so broadcasts sent outside that window are not emitted.
 */
package com.braderix.yrrnbridge

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtafen.react.bridge.Arguments
import com.obtafen.react.bridge.LifecycleEventListener
import com.obtafen.react.bridge.Promise
import com.obtafen.react.bridge.ReactApplicationContext
import com.obtafen.react.bridge.ReactContextBaseJavaModule
import com.obtafen.react.bridge.ReactMethod
import com.obtafen.react.bridge.ReadableMap
import com.obtafen.react.modules.core.DeviceEventManagerModule
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.braderix.yrrnbridge.utils.MapUtils
import com.braderix.yrrnbridge.utils.RNBroadcastReceiver
import com.braderix.yrrnbridge.utils.RNBroadcastReceiver.Companion.ACTION_RN_SEND_POSTEVENT
import java.io.Serializable

class YRRNBridgeManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(),RNBroadcastReceiver.RNCallback,
    LifecycleEventListener {

    val TAG = YRRNBridgeManager::class.java.name

    /**
     * This one receiver instance is both registered and unregistered, and it gets this module as
     * its callback in initialize.
     */
    private val rnBroadcastReceiver = RNBroadcastReceiver()

    //常量 五个级别对应不同 log 方式
    private val YR_LOG_V = 1
    private val YR_LOG_D = 2
    private val YR_LOG_I = 3
    private val YR_LOG_W = 4
    private val YR_LOG_C = 5

    override fun getName(): String {
        // JS looks up the module by this name.
        return "YRRNBridgeManager"
    }

    private val reactContext: ReactApplicationContext = context


    /**
     * Exports the level ints so JS can pass the same values to yrlog, for example YRLogW is 4,
     * which maps to YRLog.a.e.
     */
    override fun getConstants(): MutableMap<String, Any>? {
        val yrLogConst: HashMap<String, Any> = HashMap()
        yrLogConst.put("YRLogV",YR_LOG_V)
        yrLogConst.put("YRLogD",YR_LOG_D)
        yrLogConst.put("YRLogI",YR_LOG_I)
        yrLogConst.put("YRLogW",YR_LOG_W)
        yrLogConst.put("YRLogC",YR_LOG_C)
        return yrLogConst
    }

    /**
     *  RN侧动态调用原生方法: request，结果通过 promise 返回
     */
    @ReactMethod
    fun request(protocol: String, map: ReadableMap?, promise: Promise){

        // A null map becomes an empty map, so the middle service always gets a non-null argument.
        val innerMap:  Map<String, Any> = if(map != null){
            MapUtils.changeNativeMapToHashMap(map)
        }else{
            emptyMap()
        }
        // The call blocks the module's thread, and the promise is only resolved here, never
        // rejected, whatever the response holds.
        val response = YRMiddleServiceManager.request(protocol, innerMap)
        promise.resolve(Arguments.makeNativeMap(MapUtils.responseToMap(response)))
    }

    /**
     *  RN侧动态调用原生方法: requestAsyn，结果通过 promise 返回
     */
    @ReactMethod
    fun requestAsyn(protocol: String, map: ReadableMap?, promise: Promise){

        val innerMap:  Map<String, Any> = if(map != null){
            MapUtils.changeNativeMapToHashMap(map)
        }else{
            emptyMap()
        }

        // The promise settles when the service invokes this listener, on whatever thread it
        // chooses.
        YRMiddleServiceManager.requestAsync(protocol, innerMap,YRMiddleServiceListener{
            promise.resolve(Arguments.makeNativeMap(MapUtils.responseToMap(it)))
        })
    }


    /**
     * RN监听特定事件
     */
    @ReactMethod
    fun listening(protocol: String,map: ReadableMap?, lifeCycle: String,promise: Promise){

        var innerMap: MutableMap<String, Any>? = HashMap()
        val callBack = YRMiddleServiceListener {
            YRLog.a.a(TAG, it.toString())
            // A promise settles only once, so only the first result reaches JS through this
            // callback.
            promise.resolve(Arguments.makeNativeMap(MapUtils.responseToMap(it)))
        }
        // callBack is attached under "scCallBack_" whether or not a map is passed; later results
        // reach JS through the trailing listener below.
        if(map != null){
            innerMap = MapUtils.changeNativeMapToHashMap(map)
        }
        innerMap?.put("scCallBack_", callBack)

        // Each result is wrapped with its protocol and lifeCycle, so JS can tell apart several
        // listeners sharing the one "EventReminder" event.
        YRMiddleServiceManager.listening(protocol,lifeCycle,innerMap){
                val result = MapUtils.responseToMap(it)
                Arguments.makeNativeMap(result)
                postListeningEvent(protocol,lifeCycle, result)
        }
    }

    /**
     * The emitted payload has the shape {protocol, lifeCycle, responseMap}.
     */
    private fun postListeningEvent(protocol: String,lifeCycle: Any,responseMap: HashMap<String, Any>){
        val result = HashMap<String, Any>()
        result["protocol"] = protocol
        result["lifeCycle"] = lifeCycle
        result["responseMap"] = responseMap
        YRLog.a.a(TAG,"protocol = $protocol,lifeCycle = $lifeCycle,responseMap=$responseMap")
        sentPostEvent(result)
    }

    /**
     * 原生监听RN侧生命周期，动态注册广播接收器
     */

    override fun initialize() {
        super.initialize()
        YRLog.a.a(TAG,"initialize")
        // The callback is set before the receiver is registered, so the first delivered broadcast
        // already has a target.
        rnBroadcastReceiver.setCallback(this)
        this.reactContext.addLifecycleEventListener(this)
        registerRNReceiver()
    }
    override fun onHostResume() {
    }

    override fun onHostPause() {
    }

    override fun onHostDestroy() {
        YRLog.a.a(TAG,"onHostDestroy")
        // onHostResume and onHostPause do nothing, so the receiver stays registered until the host
        // is destroyed.
        unregisterRNReceiver()
    }

    private fun registerRNReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_RN_SEND_POSTEVENT)
            // The filter admits only the postevent action, and local broadcasts stay within this
            // process; a failure is logged, not rethrown.
            LocalBroadcastManager.getInstance(reactContext).registerReceiver(rnBroadcastReceiver, intentFilter)
        }catch (e:Exception){
            YRLog.a.b(TAG,e.toString())
            e.printStackTrace()
        }
    }

    private fun unregisterRNReceiver() {
        try {
            LocalBroadcastManager.getInstance(reactContext).unregisterReceiver(rnBroadcastReceiver)
        }catch (e:Exception){
            YRLog.a.b(TAG,e.toString())
            e.printStackTrace()
        }
    }

    override fun onReceive(intent: Intent?) {
        YRLog.a.a(TAG,"onReceive action=${intent?.action}")
        when (intent?.action) {
            ACTION_RN_SEND_POSTEVENT -> {
                // The extra is read under the same "parameters" key that sendBroadcast writes; a
                // missing or non-map value becomes null and is still emitted.
                val params = intent.getSerializableExtra("parameters")
                val paramsMap = if(params is MutableMap<*,*>){
                     params as MutableMap<String, Any>
                }else{
                    null
                }
                sentPostEvent(paramsMap)
            }
            else         -> {}
        }
    }

    fun sentPostEvent(parameters: MutableMap<String, Any>?){
        val params = Arguments.makeNativeMap(parameters)
        val emitter = this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        // Both postevent broadcasts and listening results use this single event name.
        emitter?.emit("EventReminder", params)
    }

    /**
     * 伴生对象
     */
    companion object {

        /**
         * Static, so YRRNBridge can call it without a module instance; it uses the application
         * context from longan.
         */
        fun sendBroadcast(parameters: MutableMap<String, Any>?){
            val intent = Intent(ACTION_RN_SEND_POSTEVENT)
            // The safe cast gives null when the map is not Serializable, and JS then receives a
            // null payload.
            intent.putExtra("parameters", parameters as? Serializable)
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
        }
    }

    @ReactMethod
    fun yrlog(level: Int, tag: String, msg: String) {

        // Unknown levels, such as 0 or 9, fall back to the same call as YR_LOG_V.
        when (level) {
            YR_LOG_V -> {
                YRLog.a.d("RN_Log:$tag", msg)
            }
            YR_LOG_D -> {
                YRLog.a.a("RN_Log:$tag", msg)
            }
            YR_LOG_I -> {
                YRLog.a.c("RN_Log:$tag", msg)
            }
            YR_LOG_W -> {
                YRLog.a.e("RN_Log:$tag", msg)
            }
            YR_LOG_C -> {
                YRLog.a.b("RN_Log:$tag", msg)
            }
            else     -> YRLog.a.d("RN_Log:$tag", msg)
        }
    }

}
