/*
 * Fetches MQTT credentials from the backend, connects to the broker with them and subscribes to
 * topics through the middle service. Each step runs in the callback of the one before: endpoint
 * request, then connect, then user-topic subscription, then a forced device refresh. Every failing
 * branch after the first response check ends in setConnectState(false), and a successful connect
 * ends in setConnectState(true); both go to IotCorePlatformDeviceManager. User and device
 * subscriptions each register two listeners: one for the subscribe state and one for incoming
 * messages. Incoming messages are flattened to a topic/data map and passed to
 * IotCoreDeviceProcessor and IotCorePlatformDeviceManager.
 */
package com.dorbevo.home.platformbridge.iot

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel
import com.dorbevo.home.util.TestManager
import com.braderix.YRCXSDK

object IotCoreMqttProcessor {

    /**
     * Returns nothing, and the outcome is reported only through setConnectState. The flow starts
     * with an authenticated GET of user/mqtt_endpoint on the iot_core_baseurl host.
     */
    fun requestMqttEndpoint() {
        val data = mutableMapOf<String, Any>()
        data["signType"] = "auth"
        data["version"] = "v2"
        data["path"] = "user/mqtt_endpoint"
        data["hostTag"] = "iot_core_baseurl"
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", data) { response ->
            if (response?.code != 1000 || response.responsed == null) {
                return@requestAsync
            }
            try {
                // The raw responsed value is stringified and reparsed as a map. Any parse or cast
                // failure from here on lands in the catch below, which reports false.
                val data = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any>>() {})
                // 只记录键名，避免把 mqtt 凭据写进日志
                YRLog.d(TAG, "-->>reconnectAfterUnauthorized response=${data?.keys}")
                // Numbers are read as doubles and then truncated, so 200.0 compares as 200.
                if (DataFormatUtil.parseParamAsDouble(data, "httpCode").toInt() == 200) {
                    val dataMap = DataFormatUtil.parseParamAsMap(data, "data")
                    YRLog.d(TAG, "-->>reconnectAfterUnauthorized dataMap=${dataMap.keys}")
                    // The payload is nested twice: an HTTP-level httpCode of 200, then an inner
                    // code of 2000 under data, with the credentials under data.data.
                    if (DataFormatUtil.parseDouble(dataMap["code"]).toInt() == 2000) {
                        val mqttMap = DataFormatUtil.parseParamAsMap(dataMap, "data")
                        YRLog.d(TAG, "-->>reconnectAfterUnauthorized mqttMap=${mqttMap.keys}")
                        val keepAlive = DataFormatUtil.parseDouble(mqttMap["keep_alive"]).toInt()
                        val mqttEndpoint = DataFormatUtil.parseString(mqttMap["mqtt_endpoint"])
                        // The parsed URL may be null, so host and port below fall back with ?. and
                        // ?:.
                        val mqttEndPointUrl = IotCoreHelper.parseMqttEndPointUrl(mqttEndpoint)
                        val userName = DataFormatUtil.parseString(mqttMap["username"])
                        val password = DataFormatUtil.parseString(mqttMap["password"])
                        YRLog.d(TAG, "-->>reconnectAfterUnauthorized mqttEndPointUrl=${mqttEndPointUrl}")
                        // 去连接实际的 endPoint
                        val data = mutableMapOf<String, Any>()
                        // The same "host:port" string is used as the SDK device id and as the
                        // connect identifier. For example, host a.example with port 8883 gives
                        // "a.example:8883".
                        YRCXSDK.setDeviceId("${mqttEndPointUrl?.host ?: ""}:${mqttEndPointUrl?.port}")
                        data["identifier"] = "${mqttEndPointUrl?.host ?: ""}:${mqttEndPointUrl?.port}"
                        data["host"] = mqttEndPointUrl?.host ?: ""
                        data["port"] = mqttEndPointUrl?.port ?: 0
                        data["user"] = userName
                        data["pass"] = password
                        // TLS is decided from the raw endpoint string, not from the parsed URL.
                        data["tlsConnection"] = IotCoreHelper.isTlsUrl(mqttEndpoint)
                        data["keepAlive"] = keepAlive
                        // The CA certificate file depends on TestManager.isTest, so test builds
                        // trust a different broker CA.
                        if (TestManager.isTest) {
                            data["cerPath"] = "iot-mqtt-stag-rsa-ca-cert.pem"
                        } else {
                            data["cerPath"] = "iot_mqtt_ca_cert.pem"
                        }
                        // The activity is captured before the async connect and becomes the
                        // lifecycle for the user subscription. It is null when the top activity is
                        // not an AppCompatActivity.
                        val lifecycle = topActivity as? AppCompatActivity
                        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", data) {
                            YRLog.d(TAG, "-->>reconnectAfterUnauthorized yrmqtt/connect=${it}")
                            // Success needs both the outer code 1000 and a state of 1000 inside
                            // responsed.
                            if (it?.code == 1000) {
                                val map = JsonConvertUtil.convertData(it.responsed.toString(), object : TypeToken<Map<String, Any>>() {})
                                YRLog.d(TAG, "-->>reconnectAfterUnauthorized yrmqtt/connect map=${map}")
                                val state = DataFormatUtil.parseDouble(map?.get("state")).toInt()
                                if (state == 1000) {
                                    // 上报事件：这里上报的是 mqtt 连接事件
                                    val data = mutableMapOf<String, Any?>()
                                    data["eventType"] = "mqtt_connected"
                                    // The event reply is only logged by postEvent and does not
                                    // affect the connect state.
                                    YRMiddleServiceManager.requestAsync("yrcx://yrplugkit/postevent", data) {
                                        postEvent(it)
                                    }
                                    // 订阅用户 topic
                                    setConnectState(true)
                                    // Username "u42" yields "icv1/user/u42", the same shape
                                    // isUserTopic compares against.
                                    val userTopic = String.format("icv1/user/%1\$s", userName)
                                    subscribeUserTopic(userTopic, lifecycle)
                                } else {
                                    // 连接失败
                                    setConnectState(false)
                                }
                            } else {
                                setConnectState(false)
                            }
                        }
                    } else {
                        setConnectState(false)
                    }
                } else {
                    setConnectState(false)
                }
            } catch (e: Exception) {
                setConnectState(false)
                YRLog.d(TAG, "-->>reconnectAfterUnauthorized Exception=${e}")
            }
        }
    }

    val clientHandle: String = "client_handle_iot"

    /**
     * Returns null only for a null or empty topic. Otherwise the model always carries topic and
     * body, with a null body stored as "". Device topics are split after removing the prefix, with
     * limit 3 keeping any further slashes in cmd. For example, "icv1/dev/p1/d9/atr/post" gives
     * modelId p1, deviceId d9 and cmd "atr/post". Missing parts become "".
     */
    fun parseDeviceTopicModel(topic: String?, body: String?): IotMqttDeviceTopicModel? {
        if (topic.isNullOrEmpty()) {
            return null
        }

        val deviceMqttModel = IotMqttDeviceTopicModel()
        deviceMqttModel.topic = topic
        deviceMqttModel.body = body ?: ""
        if (isDeviceTopic(topic)) {
            val topicArray = topic.replace("icv1/dev/", "").split("/", limit = 3)
            val modelId = topicArray.getOrNull(0)
            val deviceId = topicArray.getOrNull(1)
            val cmd = topicArray.getOrNull(2)
            deviceMqttModel.modelId = modelId ?: ""
            deviceMqttModel.deviceId = deviceId ?: ""
            deviceMqttModel.cmd = cmd ?: ""
        }

        return deviceMqttModel
    }

    /**
     * A null cmd gives false, and the prefix match ignores case.
     */
    fun startsWithTopicCmd(cmd: String?, topicCmd: String) = cmd?.startsWith(topicCmd, true) == true

    /**
     * Case-insensitive prefix check without a trailing slash.
     */
    fun isDeviceTopic(topic: String?) = topic?.startsWith("icv1/dev", true) == true

    /**
     * Requires whole-string equality, ignoring case, with icv1/user/<uid>.
     */
    fun isUserTopic(topic: String?, uid: String): Boolean {
        return topic?.equals(String.format("icv1/user/%1\$s", uid), true) == true
    }

    fun setConnectState(success: Boolean) {
        IotCorePlatformDeviceManager.notifyOperationResult(success)
    }

    /**
     * Does nothing for a null or empty list. For example, productId P with uuid U subscribes
     * "icv1/dev/P/U/atr/post", which parseDeviceTopicModel splits back into P, U and "atr/post".
     */
    fun subscribeDevices(platformDeviceModels: List<PlatformDeviceModel>?, lifecycle: LifecycleOwner?) {
        if (platformDeviceModels.isNullOrEmpty()) return
        platformDeviceModels.forEach {
            val deviceTopic = String.format("icv1/dev/%1\$s/%2\$s/%3\$s", it.productId, it.uuid, "atr/post")
            subscribeDeviceTopic(deviceTopic, lifecycle)
        }
    }

    /**
     * scCallBack_ receives the subscribe-state result, while the listening callback receives each
     * message on the topic for as long as the lifecycle allows.
     */
    fun subscribeDeviceTopic(topic: String, lifecycle: LifecycleOwner?) {
        val data = mapOf(
            "scCallBack_" to YRMiddleServiceListener {
                onDeviceSubscribeStateResponse(lifecycle, it)
            },
            "topic" to topic,
            "identifier" to YRCXSDK.getRegion(),
        )
        // 后台获取订阅成功后的通知
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", lifecycle, data) {
            onDeviceSubscribeResponse(lifecycle, it)
        }
    }

    /**
     * Only logs the state and triggers nothing else.
     */
    private fun onDeviceSubscribeStateResponse(lifecycle: LifecycleOwner?, it: YRMiddleServiceResponse<*>) {
        YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest scCallBack_=$it")
        if (it.code == 1000) {
            val map = JsonConvertUtil.convertData(it.responsed.toString(), object : TypeToken<Map<String, Any>>() {})
            YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest scCallBack_ map=${map}")
            val state = DataFormatUtil.parseDouble(map?.get("state")).toInt()
            YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest scCallBack_ state=${state}")
        }
    }

    /**
     * Missing keys become the string "null" through the templates. If responsed is not a Map, an
     * empty result is still forwarded.
     */
    private fun onDeviceSubscribeResponse(lifecycle: LifecycleOwner?, it: YRMiddleServiceResponse<*>) {
        YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest=$it")
        if (it?.code == 1000) {
            val result = mutableMapOf<String, Any>()
            (it.responsed as? Map<*, *>)?.let {
                val topic = "${it["topic"]}"
                val data = "${it["data"]}"
                result["topic"] = topic
                result["data"] = data
                YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest result=$topic data=$data")
            }
            // The device processor is called only with a non-null lifecycle, but notifyStatus is
            // always called.
            lifecycle?.takeIf { it is LifecycleOwner }?.let {
                IotCoreDeviceProcessor.handleMqttMessage(it, result)
            }
            IotCorePlatformDeviceManager.notifyStatus(result)
        }
    }

    /**
     * Same registration as subscribeDeviceTopic. Only the state callback differs, because it
     * triggers a device refresh.
     */
    fun subscribeUserTopic(topic: String, lifecycle: LifecycleOwner?) {
        val data = mapOf(
            "scCallBack_" to YRMiddleServiceListener {
                onUserSubscribeStateResponse(lifecycle, it)
            },
            "topic" to topic,
            "identifier" to YRCXSDK.getRegion(),
        )
        // 后台获取订阅成功后的通知
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", lifecycle, data) {
            onUserSubscribeResponse(lifecycle, it)
        }
    }

    private fun onUserSubscribeStateResponse(lifecycle: LifecycleOwner?, it: YRMiddleServiceResponse<*>) {
        YRLog.d("YRMQTT", "mqttSubscribeUserServiceRequest scCallBack_=$it")
        if (it.code == 1000) {
            val map = JsonConvertUtil.convertData(it.responsed.toString(), object : TypeToken<Map<String, Any>>() {})
            YRLog.d("YRMQTT", "mqttSubscribeUserServiceRequest scCallBack_ map=${map}")
            val state = DataFormatUtil.parseDouble(map?.get("state")).toInt()
            YRLog.d("YRMQTT", "mqttSubscribeUserServiceRequest scCallBack_ state=${state}")
            // 用户订阅成功后，重新拉取设备列表
            if (state == 1000) {
                lifecycle?.takeIf { it is LifecycleOwner }?.let {
                    IotCoreDeviceProcessor.refreshDevices(it, forceUpdate = true)
                }
            }
        }
    }

    /**
     * Messages are forwarded exactly as device-topic messages are.
     */
    private fun onUserSubscribeResponse(lifecycle: LifecycleOwner?, it: YRMiddleServiceResponse<*>) {
        YRLog.d("YRMQTT", "mqttSubscribeUserServiceRequest=$it")
        if (it?.code == 1000) {
            val result = mutableMapOf<String, Any>()
            (it.responsed as? Map<*, *>)?.let {
                val topic = "${it["topic"]}"
                val data = "${it["data"]}"
                result["topic"] = topic
                result["data"] = data
                YRLog.d("YRMQTT", "mqttSubscribeDeviceServiceRequest topic=$topic data=$data")
            }
            lifecycle?.takeIf { it is LifecycleOwner }?.let {
                IotCoreDeviceProcessor.handleMqttMessage(it, result)
            }
            IotCorePlatformDeviceManager.notifyStatus(result)
        }
    }

    private fun postEvent(it: YRMiddleServiceResponse<*>?) {
        YRLog.d("IotMiddleServiceProcessor", "----》》postevent=${it}")
    }
}
