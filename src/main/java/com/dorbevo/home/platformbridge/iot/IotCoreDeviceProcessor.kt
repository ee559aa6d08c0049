/*
 * Routes incoming MQTT messages and middle-service replies into the device list held by
 * IotCorePlatformDeviceManager. handleMqttMessage sorts each message by topic. User-topic events
 * trigger a full re-query through refreshDevices, while device attribute posts patch one device's
 * on state or OTA data in place and re-query only when something changed. refreshDevices calls
 * queryDevices, converts the reply's "data" into models, subscribes them over MQTT when the flag
 * set by setMqttConnected is true, then stores and broadcasts the list. A local "device_changed"
 * receiver and the owner it last registered with are object state; release unregisters it, drops
 * the owner and clears the manager.
 */
package com.dorbevo.home.platformbridge.iot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.home.platformbridge.iot.bean.IotMqttArtPostResponse
import com.dorbevo.home.platformbridge.iot.bean.IotMqttArtReason
import com.dorbevo.home.platformbridge.iot.bean.IotMqttResponse
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel
import com.dorbevo.home.platformbridge.iot.bean.equalsWith
import com.braderix.YRCXSDK

object IotCoreDeviceProcessor {

    /**
     * Built lazily on the first registerOnSharingDeviceChanged and reused afterwards, so the same
     * instance can be unregistered later.
     */
    private var sharingDeviceReceiver: BroadcastReceiver? = null
    /**
     * Owner handed to refreshDevices when a sharing broadcast arrives; replaced on each
     * registration and cleared by release.
     */
    private var sharingDeviceOwner: LifecycleOwner? = null
    /**
     * Changed only through setMqttConnected; refreshDevices reads it to decide whether fetched
     * devices are subscribed.
     */
    private var mqttConnected = false

    /**
     * Takes the raw map delivered for one MQTT message, read through the keys "topic" and "data"
     * (the payload string); a null or empty map is ignored.
     */
    fun handleMqttMessage(lifecycleOwner: LifecycleOwner, result: Map<String, Any?>?) {
        val resultSafe = result ?: return
        if(resultSafe.isEmpty()) {
            return
        }
        val clientHandle = DataFormatUtil.parseParamAsString(resultSafe, "clientHandle")
        val status = DataFormatUtil.parseParamAsBoolean(resultSafe, "status")
        val topic = DataFormatUtil.parseParamAsString(resultSafe, "topic")
        val body = DataFormatUtil.parseParamAsString(resultSafe, "data")
        XLogHelper.debug(TAG, "-->> debug handleMqttMessage \ntopic $topic \nbody $body")
        // User topics are checked first, using the user's country code; anything else is tried as
        // a device topic, and a topic matching neither has no effect.
        val isUserTopic = IotCoreMqttProcessor.isUserTopic(topic, YRCXSDK.getUserCountryCode())
        if(isUserTopic) {
            val response =
                JsonConvertUtil.convertData(body, object : TypeToken<IotMqttResponse<Map<String, Any?>>>(){})
            when(response?.type) {
                "device_onoffline" -> {
                    val deviceId = DataFormatUtil.parseParamAsString(response?.data, "device_id")
                    // Without an "online" key the message is dropped, so a missing value is never
                    // parsed and treated as 0.
                    if(response?.data?.containsKey("online") != true) {
                        return
                    }
                    // The number arrives as a double, e.g. 0.0 becomes 0; only an offline event
                    // that carries a device id triggers a re-query, while online events are only
                    // logged.
                    val status = DataFormatUtil.parseParamAsDouble(response?.data, "online").toInt()
                    if(deviceId.isNotEmpty() && status == 0) {
                        refreshDevices(lifecycleOwner)
                    }
                    XLogHelper.debug(TAG, "-->> debug registerMqttMessageListener device_onoffline deviceId $deviceId online $status")
                }
                "device_unbinded" -> {
                    val deviceIds = DataFormatUtil.parseParamAsList(response?.data, "device_ids")
                    // An empty or missing id list skips the re-query.
                    if(deviceIds.isNotEmpty()) {
                        refreshDevices(lifecycleOwner)
                    }
                    XLogHelper.debug(TAG, "-->> debug registerMqttMessageListener deviceIds $deviceIds")
                }
                "register_device_update" -> {
                    val code = DataFormatUtil.parseParamAsDouble(response?.data, "code").toInt()
                    // Only code 2000 re-queries with force_update true; any other code is ignored.
                    if(code == 2000) {
                        refreshDevices(lifecycleOwner, forceUpdate = true)
                    }
                }
                else -> {}
            }
        } else {
            val isDeviceTopic = IotCoreMqttProcessor.isDeviceTopic(topic)
            if(isDeviceTopic) {
                val deviceTopicModel = IotCoreMqttProcessor.parseDeviceTopicModel(topic, body)
                XLogHelper.debug(TAG, "-->> debug handleMqttMessage \ndeviceTopicModel $deviceTopicModel")
                // Only commands starting with "atr/post" are handled; other device commands are
                // logged and dropped.
                if(IotCoreMqttProcessor.startsWithTopicCmd(deviceTopicModel?.cmd, "atr/post")) {
                    if(deviceTopicModel == null) {
                        return
                    }
                    // Decides at the end whether the whole list is re-queried; SET and SCHEDULE
                    // posts leave it false and only patch local state.
                    var isChanged = false
                    val response = JsonConvertUtil.convertData(
                        deviceTopicModel?.body,
                        object: TypeToken<IotMqttArtPostResponse<Any?>>() {})
                    XLogHelper.debug(TAG, "-->> debug handleMqttMessage \natr post response $response")
                    // SET and SCHEDULE reasons mirror the reported OnOff into the stored device,
                    // e.g. OnOff 1.0 becomes on = true, through applyDeviceParams with no
                    // re-query.
                    if(IotMqttArtReason.SET.equalsWith(response?.reason, true)
                        || IotMqttArtReason.SCHEDULE.equalsWith(response?.reason, true)) {
                        if(response?.params?.get("OnOff") != null) {
                            val on = DataFormatUtil.parseParamAsDouble(response?.params, "OnOff").toInt() == 1
                            val params = mutableMapOf<String, Any?>()
                            params["uuid"] = deviceTopicModel?.deviceId
                            params["on"] = on
                            IotCorePlatformDeviceManager.applyDeviceParams(params)
                        }
                    } else if(IotMqttArtReason.ONLINE.equalsWith(response?.reason, true)) {
                        // An ONLINE post stores an empty info map for the device and always leads
                        // to a list refresh.
                        IotCorePlatformDeviceManager.putDeviceInfo(deviceTopicModel?.deviceId, mapOf())
                        isChanged = true
                    } else if(IotMqttArtReason.CHANGE.equalsWith(response?.reason, true)) {
                        // For CHANGE the list is re-queried only when the OTA status differs from
                        // what was stored; an OnOff change alone is applied locally.
                        var otaChanged = false
                        if(response?.params?.containsKey("OTAStatus") == true) {
                            val data = DataFormatUtil.parseParamAsMap(response?.params, "OTAStatus")
                            // Compared before putDeviceInfo overwrites the stored status, so these
                            // two calls must stay in this order.
                            otaChanged = IotCorePlatformDeviceManager.hasOtaStatusChanged(deviceTopicModel?.deviceId, data)
                            IotCorePlatformDeviceManager.putDeviceInfo(deviceTopicModel?.deviceId, data)
                        }

                        if(response?.params?.containsKey("OnOff") == true) {
                            val on = DataFormatUtil.parseParamAsDouble(response?.params, "OnOff").toInt() == 1
                            val params = mutableMapOf<String, Any?>()
                            params["uuid"] = deviceTopicModel?.deviceId
                            params["on"] = on
                            IotCorePlatformDeviceManager.applyDeviceParams(params)
                        }

                        isChanged = otaChanged
                    }
                    if(isChanged) {
                        // Passes isConnectDevice = false, so the re-fetched devices are not
                        // subscribed again; forceUpdate stays false.
                        refreshDevices(lifecycleOwner, false)
                    }
                }
            }
        }
    }

    /**
     * Reports false unless the reply has code 1000; in that case the callback gets the "status"
     * boolean parsed from the reply's JSON string. A null callback is skipped.
     */
    private fun handleReleaseResResponse(callback: ((Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        XLogHelper.debug(TAG, "-->> debug iotCoreReleaseRes response $response")
        var status = false
        if(response != null) {
            if(response.code == 1000) {
                val result = JsonConvertUtil.convertData(DataFormatUtil.parseString(response.responsed), object : TypeToken<Map<String, Any?>>(){})
                XLogHelper.debug(TAG, "-->> debug iotCoreReleaseRes result $result")
                val clientHandle = DataFormatUtil.parseParamAsString(result, "clientHandle")
                status = DataFormatUtil.parseParamAsBoolean(result, "status")
            }

        }
        callback?.invoke(status)
    }

    private fun handleRequestResponse(callback: (Boolean, String) -> Unit, response: YRMiddleServiceResponse<*>?) {
        // Success means a non-null reply with code 1000; the message is the reply's errorMsg, or
        // an empty string when there is none.
        callback(response != null && response.code == 1000, response?.errorMsg.orEmpty())

    }

    private fun handleQueryDevicesResponse(callback: (Map<String, Any?>) -> Unit, response: YRMiddleServiceResponse<*>?) {
        XLogHelper.debug(TAG, "-->> debug queryDevices response $response")
        // A null reply, a failure code or an unparseable body all become an empty map, so callers
        // test for a "data" key rather than for null.
        val result = if(response != null && response.code == 1000) {
            JsonConvertUtil.convertData<Map<String, Any?>>(response.responsed as? String, object : TypeToken<Map<String, Any?>>(){}) ?: mapOf()
        } else {
            mapOf()
        }
        callback(result)
    }

    private fun handleSwitchDeviceResponse(callback: (Boolean) -> Unit, response: YRMiddleServiceResponse<*>?) {
        XLogHelper.debug(TAG, "-->> debug switchIotDevice response $response")
        val result = JsonConvertUtil.convertData<Map<String, Any?>>(response?.responsed as? String, object : TypeToken<Map<String, Any?>>(){})
        // Needs both code 1000 on the reply and a body whose own "code" field is 1, e.g.
        // {"code":1.0}; anything else reports false.
        val status = response != null && response.code == 1000 && DataFormatUtil.parseParamAsDouble(result, "code").toInt() == 1
        callback(status)

    }


    fun isMqttConnected(): Boolean {
        return mqttConnected
    }

    /**
     * Sends the params to the release route; the callback receives the status taken from the
     * reply.
     */
    fun releaseIotCoreResources(params: Map<String, Any?>?, callback: ((Boolean) -> Unit)?) {
        YRMiddleServiceManager.requestAsync(ROUTE_IOTCORE_RELEASE_RES, params) {
            handleReleaseResResponse(callback, it)
        }
    }

    /**
     * A reply without a "data" key still calls setDevices with null. The callbacks are told the
     * new list, so the screens show it without a pull-down.
     */
    fun refreshDevices(lifeCycle: LifecycleOwner? = null, isConnectDevice: Boolean = true, forceUpdate: Boolean = false) {
        val params = mutableMapOf<String, Any?>()
        // forceUpdate reaches the query only through this "force_update" parameter.
        params["force_update"] = forceUpdate

        // Falls back to the top activity when no owner is given; if that is not an
        // AppCompatActivity, the query runs with a null owner.
        val currentLifeCycle = lifeCycle ?: topActivity as? AppCompatActivity
        queryDevices(currentLifeCycle, params) {
            var devices: List<PlatformDeviceModel>? = null
            if(it.containsKey("data")) {
                devices = JsonConvertUtil.convertData<List<PlatformDeviceModel>?>(
                    DataFormatUtil.parseParamAsString(it, "data"), object : TypeToken<List<PlatformDeviceModel>?>() {})
                // Subscription uses the lifeCycle argument as passed, not the top-activity
                // fallback.
                if(isConnectDevice && isMqttConnected()) {
                    IotCoreMqttProcessor.subscribeDevices(devices, lifeCycle)
                }
            }
            // The list is stored before listeners are notified, so anything they read back from
            // the manager already matches the list they are given.
            IotCorePlatformDeviceManager.setDevices(devices)
            IotCorePlatformDeviceManager.notifyDeviceList(devices)
        }
    }

    /**
     * The callback always receives a map, which is empty on any failure, through
     * handleQueryDevicesResponse.
     */
    fun queryDevices(lifeCycle: LifecycleOwner?, params: Map<String, Any?>?, callback: (Map<String, Any?>) -> Unit) {
        YRMiddleServiceManager.listening(ROUTE_IOTCORE_DEVICE_QUERY, lifeCycle, params) {
            handleQueryDevicesResponse(callback, it)
        }
    }

    /**
     * The route is the "url" of the device's eventSchema "switch" entry, and the region is sent
     * under "client_handle"; without that entry the route passed on is null.
     */
    fun switchIotDevice(lifeCycle: LifecycleOwner?, platformDeviceModel: PlatformDeviceModel, on: Boolean, callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        params["uuid"] = platformDeviceModel.uuid
        params["value"] = on
        params["model_id"] = platformDeviceModel.productId
        params["client_handle"] = YRCXSDK.getRegion()
        val url = platformDeviceModel.eventSchema?.get("switch")?.let { DataFormatUtil.parseParamAsString(it, "url") }
        YRMiddleServiceManager.listening(url, lifeCycle, params) {
            handleSwitchDeviceResponse(callback, it)
        }
    }

    /**
     * Uses the "url" of the eventSchema "click" entry as the route and sends only the uuid.
     */
    fun requestDeviceClick(platformDeviceModel: PlatformDeviceModel, callback: (Boolean, String) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        params["uuid"] = platformDeviceModel.uuid
        val url = platformDeviceModel.eventSchema?.get("click")?.let { DataFormatUtil.parseParamAsString(it, "url") }
        YRMiddleServiceManager.requestAsync(url, params) {
            handleRequestResponse(callback, it)
        }
    }

    fun registerOnSharingDeviceChanged(lifecycleOwner: LifecycleOwner) {
        // The receiver is built once and refreshes for the lifecycleOwner of the latest call.
        if (sharingDeviceReceiver == null) {
            sharingDeviceReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    XLogHelper.debug(javaClass.name, "-->> debug registerOnSharingDeviceChanged ${intent?.extras}")
                    refreshDevices(sharingDeviceOwner, forceUpdate = true)
                }
            }
        }
        // Unregistering first keeps repeated calls from registering the same receiver twice.
        unregisterOnSharingDeviceChanged()
        sharingDeviceOwner = lifecycleOwner
        val receiver = sharingDeviceReceiver
        if (receiver != null) {
            val filter = IntentFilter()
            filter.addAction("device_changed")
            try {
                // A registration error is printed and otherwise swallowed, and the new owner stays
                // set.
                LocalBroadcastManager.getInstance(application).registerReceiver(receiver, filter)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Does nothing before the receiver exists; any exception from unregistering is ignored.
     */
    fun unregisterOnSharingDeviceChanged() {
        val receiver = sharingDeviceReceiver
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver)
            } catch (ex: Exception) {
                // ignored
            }
        }
    }

    /**
     * Stores the flag read by isMqttConnected; nothing here reacts to the change itself.
     */
    fun setMqttConnected(connected: Boolean) {
        this.mqttConnected = connected
    }

    /**
     * The receiver object is kept, so a later registerOnSharingDeviceChanged reuses it.
     */
    fun release() {
        unregisterOnSharingDeviceChanged()
        sharingDeviceOwner = null
        IotCorePlatformDeviceManager.clearAll()
    }

    private val TAG = this::class.java.name
    /**
     * Middle-service routes used by queryDevices and releaseIotCoreResources.
     */
    private const val ROUTE_IOTCORE_DEVICE_QUERY: String = "yrcx://yriotcore/querydevice"
    private const val ROUTE_IOTCORE_RELEASE_RES: String = "yrcx://yriotcore/release_res"

}
