/*
 * Connects the app to an MQTT broker through the middle-service router, subscribes to a per-user
 * command topic, and passes connection state and incoming messages to registered callbacks.
 * Control runs from connectWithCachedHost (or requestBaseUrl when no host is cached) to
 * connectMqtt, and then to onConnectResponse. On success, that calls listenTopic, whose message
 * listener forwards each topic/data map through IpcCoreMqttConnectManager. The callback map in
 * that manager is the only shared state. handleMqttMessage turns a forwarded map back into an
 * IpcConnectModel.
 */
package com.dorbevo.home.platformbridge.iot

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.platformbridge.iot.bean.IpcConnectModel
import com.dorbevo.home.util.preference.GlobalPrefs
import com.dorbevo.network.base.core.SharedData
import com.dorbevo.network.util.EncryptHelper
import com.braderix.YRCXSDK
import java.util.concurrent.ConcurrentHashMap

object IpcCoreMqttProcessor {
    private val TAG: String = IpcCoreMqttProcessor::class.java.simpleName

    /**
     * Callback registry keyed by caller-chosen strings. ConcurrentHashMap's weakly consistent
     * iterators let notify loops run while other threads register or unregister.
     */
    object IpcCoreMqttConnectManager {
        private val callbacks: ConcurrentHashMap<String, IpcCoreMqttConnectManagerCallback> = ConcurrentHashMap<String, IpcCoreMqttConnectManagerCallback>()

        interface IpcCoreMqttConnectManagerCallback {
            fun onData(data: Map<String, Any?>)
            fun onConnectState(success: Boolean)
        }

        /**
         * An empty key is ignored. Registering an existing key replaces the earlier callback, so
         * each key holds at most one listener.
         */
        fun registerCallback(key: String, callback: IpcCoreMqttConnectManagerCallback) {
            if (key.isEmpty()) {
                return
            }

            callbacks[key] = callback
        }

        /**
         * An empty or unknown key does nothing.
         */
        fun unregisterCallback(key: String) {
            if (key.isEmpty()) {
                return
            }

            if (callbacks.containsKey(key)) {
                callbacks.remove(key)
            }
        }

        /**
         * Every registered callback receives the same map instance, called on the thread that
         * invokes this method.
         */
        fun notifyData(data: Map<String, Any?>) {
            for (entry in callbacks.entries) {
                entry.value.onData(data)
            }
        }

        fun notifyConnectState(isConnected: Boolean) {
            for (entry in callbacks.entries) {
                entry.value.onConnectState(isConnected)
            }
        }
    }

    /**
     * The cached mq2 value serves as both the SDK client id and the "host:port" broker address. A
     * null or empty cache falls back to the network lookup instead.
     */
    fun connectWithCachedHost() {
        val ipcMqttHost: String? = SharedData.getInstance().mq2
        if (ipcMqttHost.isNullOrEmpty()) {
            requestBaseUrl()
        } else {
            YRCXSDK.setClientId(ipcMqttHost)
            connectMqtt(ipcMqttHost)
        }
    }

    /**
     * Asks the network service for the account's base URLs at path account/baseurl (version v2).
     * The asynchronous reply is handled by onBaseUrlResponse.
     */
    fun requestBaseUrl() {
        val params: MutableMap<String, Any?> = mutableMapOf()
        val requestParams = mapOf("account" to YRCXSDK.getUserAccount())
        params["requestParam"] = requestParams
        params["version"] = "v2"
        params["path"] = "account/baseurl"

        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", params, { response: YRMiddleServiceResponse<*> ->
            onBaseUrlResponse(response)
        })
    }

    /**
     * Four nested checks must all pass: router code 1000, httpCode 200, data.code 1000, then
     * data.data.mq2 read as the broker address. Numbers come back as doubles and are truncated, so
     * 200.0 passes. Any failed check stops silently, without calling notifyConnectResult, so
     * listeners get no onConnectState for this path.
     */
    private fun onBaseUrlResponse(response: YRMiddleServiceResponse<*>) {
        if (response.code == 1000) {
            if (response.responsed != null) {
                try {
                    val responseMap: Map<String, Any?>? = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any?>>() {
                    })
                    YRLog.d(TAG, "-->>connectIPCMqtt response=$responseMap")
                    val httpCode: Int = DataFormatUtil.parseParamAsDouble(responseMap, "httpCode").toInt()
                    if (httpCode == 200) {
                        val dataMap: Map<String, Any?> = DataFormatUtil.parseParamAsMap(responseMap, "data")
                        YRLog.d(TAG, "-->>connectIPCMqtt dataMap=$dataMap")
                        val code: Int = DataFormatUtil.parseDouble(dataMap["code"]).toInt()
                        if (code == 1000) {
                            val mqtt: Map<String, Any?> = DataFormatUtil.parseParamAsMap(dataMap, "data")
                            YRLog.d(TAG, "-->>connectIPCMqtt mqttMap=$mqtt")
                            val mq2: String = DataFormatUtil.parseString(mqtt["mq2"])
                            YRCXSDK.setClientId(mq2)
                            connectMqtt(mq2)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    YRLog.d(TAG, "-->>reconnectAfterUnauthorized Exception=$e")
                }
            }
        }
    }

    /**
     * ipcMqttUrl must be "host:port". For "h:1234", host is h and port is 1234. A missing colon or
     * a non-numeric port throws here, uncaught, before any request is sent. Extra colon-separated
     * parts are ignored.
     */
    fun connectMqtt(ipcMqttUrl: String) {
        val splits: List<String> = ipcMqttUrl.split(":")
        YRLog.d(TAG, "-->>connectIPCMqtt ipcMqttUrl=$ipcMqttUrl" + "  ipcMQTTIdentifier ${YRCXSDK.getDeviceCode()} mq2 ${SharedData.getInstance().mq2}")
        val params = mutableMapOf<String, Any?>()
        // Fall back to the cached host as identifier when no identifier is set
        params["identifier"] = if (YRCXSDK.getDeviceCode().isEmpty()) SharedData.getInstance().mq2 else YRCXSDK.getDeviceCode()
        params["host"] = splits[0]
        params["port"] = splits[1].toInt()
        // The user name joins the app id, uid and phone code, e.g. "phone_A_7_P". The session
        // token is the password.
        params["user"] = "phone_" + "${EncryptHelper.instance.getAppIdValue()}_${SharedData.getInstance().uid}_${GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode()}"
        params["pass"] = SharedData.getInstance().token
        params["tlsConnection"] = true
        params["keepAlive"] = 55

        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", params) { response: YRMiddleServiceResponse<*> ->
            onConnectResponse(response)
        }
    }

    /**
     * Connection succeeds only when the router code is 1000 and the body's state is 1000. Every
     * other outcome, including a parse exception, reports false, so callbacks get exactly one
     * onConnectState per connect response.
     */
    private fun onConnectResponse(response: YRMiddleServiceResponse<*>) {
        YRLog.d(TAG, "-->>connectIPCMqtt yrmqtt/connect=$response")
        if (response.code == 1000) {
            try {
                val data: Map<String, Any?>? = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any?>>() {
                })
                YRLog.d(TAG, "-->>connectIPCMqtt yrmqtt/connect map=$data")
                val state: Int = DataFormatUtil.parseDouble(data?.get("state")).toInt()
                if (state == 1000) {
                    // Built from the same uid and phone code as the user name, e.g. uid 7 and
                    // phone code P give "/slow/user/7/P/cmd". If the top activity is not an
                    // AppCompatActivity, null is passed as the lifecycle owner.
                    val listeningTopic = "/slow/user/${SharedData.getInstance().uid}/${GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode()}/cmd"
                    listenTopic(listeningTopic, topActivity as? AppCompatActivity)
                    notifyConnectResult(true)
                } else {
                    notifyConnectResult(false)
                }
            } catch (e: java.lang.Exception) {
                notifyConnectResult(false)
                YRLog.d(TAG, "-->>reconnectAfterUnauthorized startMqttConnect Exception=$e")
            }
        } else {
            notifyConnectResult(false)
        }
    }

    fun notifyConnectResult(isSuccess: Boolean) {
        IpcCoreMqttConnectManager.notifyConnectState(isSuccess)
    }

    /**
     * Two listeners are registered. The "scCallBack_" entry receives the subscribe
     * acknowledgement; the trailing listener receives each message on the topic. The identifier
     * uses the same fallback as connectMqtt.
     */
    fun listenTopic(topic: String, lifecycle: LifecycleOwner?) {
        YRLog.d(TAG, "-->> listening ipcMQTTIdentifier ${YRCXSDK.getDeviceCode()} mq2 ${SharedData.getInstance().mq2}")

        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", lifecycle, mapOf(
            "scCallBack_" to YRMiddleServiceListener { response: YRMiddleServiceResponse<*> ->
                onSubscribeUserResponse(response)
            },
            "topic" to topic,
            "identifier" to if (YRCXSDK.getDeviceCode().isEmpty()) SharedData.getInstance().mq2 else YRCXSDK.getDeviceCode()
        ), YRMiddleServiceListener{ response: YRMiddleServiceResponse<*> ->
            onSubscribeDeviceResponse(response)
        })
    }

    /**
     * The acknowledgement state is only logged; callbacks are not notified of subscribe success or
     * failure.
     */
    private fun onSubscribeUserResponse(response: YRMiddleServiceResponse<*>) {
        YRLog.d(TAG, "mqttSubscribeUserServiceRequest scCallBack_=$response")
        if (response.code == 1000) {
            val data = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any?>>() {
            })
            YRLog.d(TAG, "mqttSubscribeUserServiceRequest scCallBack_ map=$data")
            val state: Int = DataFormatUtil.parseDouble(data?.get("state")).toInt()
            YRLog.d(TAG, "mqttSubscribeUserServiceRequest scCallBack_ state=$state")
        }
    }

    /**
     * When responsed is null or not a Map, an empty map is still sent to callbacks. A missing key
     * becomes the string "null" through toString.
     */
    private fun onSubscribeDeviceResponse(response: YRMiddleServiceResponse<*>) {
        YRLog.d(TAG, "mqttSubscribeUserServiceRequest=$response")
        if (response.code == 1000) {
            val map = mutableMapOf<String, Any?>()

            response.responsed?.let { responsedData ->
                if (responsedData is Map<*, *>) {
                    val topic = responsedData["topic"].toString()
                    val data = responsedData["data"].toString()
                    map["topic"] = topic
                    map["data"] = data
                    YRLog.d(TAG, "mqttSubscribeDeviceServiceRequest topic=$topic data=$data")
                }
            }
            IpcCoreMqttConnectManager.notifyData(map)
        }
    }

    /**
     * Inverse of the map built by onSubscribeDeviceResponse. The "data" string is parsed as JSON
     * into an IpcConnectModel, and topic is only logged. A null or empty message, such as the
     * empty map sent for a non-Map payload, returns null.
     */
    fun handleMqttMessage(message: Map<String, Any?>?): IpcConnectModel? {
        message ?: return null
        if (message.isEmpty()) {
            return null
        }

        val topic: String = DataFormatUtil.parseParamAsString(message, "topic")
        val data: String = DataFormatUtil.parseParamAsString(message, "data")
        XLogHelper.log(javaClass.name, "-->> debug handleMqttMessage \ntopic $topic \nbody $data")
        return JsonConvertUtil.convertData(data, object : TypeToken<IpcConnectModel>() {
        })
    }


}
