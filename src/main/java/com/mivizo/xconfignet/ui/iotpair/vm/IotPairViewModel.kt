/*
 * Drives device pairing. It subscribes to MQTT traffic through YRMiddleServiceManager route
 * strings and turns "register_device_update" messages on the user's uid topic into a
 * ScanningResult on scanningLoadingState. It also calls the Tuya routes to get the home id, start
 * or stop the activator, and scan for BLE devices. Two one-second tickers, each built from a flow
 * that fails and is retried, publish elapsed seconds to starPairCount and bleDeviceScanCount. Each
 * ticker's Job is cancelled before a new one starts. Net-spot pairing hands off to a status query
 * task, and the netSpotStatusIsQuerying flag lets that query start only once per attempt.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.IotMqttResponse
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TuyaActivatorModel
import com.dorbevo.home.tuya.TuyaScanBleDevice
import com.mivizo.xconfignet.repository.IotPairRepository
import com.google.gson.reflect.TypeToken
import com.braderix.YRCXSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

class IotPairViewModel : IotCfgnwViewModel() {

    /**
     * Seconds elapsed since startPairDevice, posted from a background dispatcher by the ticker in
     * startPairCounting and reset to 0 on each start.
     */
    var starPairCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Handle to the running pair ticker, kept so that stopPairCounting can cancel it.
     */
    private var startPairCountJob: Job? = null


    /**
     * Both MQTT listeners write the outcome of a "register_device_update" message here with state
     * "SUCCESS". The initial value is an empty ScopeTaskResult, so observers get a non-null value
     * before any message arrives.
     */
    val scanningLoadingState = MutableLiveData<ScopeTaskResult<ScanningResult>>(ScopeTaskResult())

    /**
     * Subscribes to the user topic built from the country code, and logs the state reported
     * through the scCallBack_ option. Messages that reach the listening callback are acted on only
     * when their topic is icv1/user/<uid>.
     */
    fun registerMqttSubscribeListener(lifecycle: Any) {
        val scCallBack: YRMiddleServiceListener = YRMiddleServiceListener { response ->
            YRLog.d("YRMQTT", "registerMqttSubscribeListener scCallBack_=$response")
            // The scCallBack_ callback only logs; the parsed state is converted to Int just for
            // the log line and is not stored.
            if (response.code == 1000) {
                val data = response.responsed
                val map = JsonConvertUtil.convertData(
                    data.toString(), object : TypeToken<Map<String, Any?>>() {}
                )
                YRLog.d("YRMQTT", "registerMqttSubscribeListener scCallBack_ map=$map")
                YRLog.d("YRMQTT", "registerMqttSubscribeListener scCallBack_ state=" + DataFormatUtil.parseDouble(map?.get("state")).toInt())
            }
        }
        // With a country code of "XX", the formatter gives "icv1/user/XX".
        val topic = String.format(TOPIC_FORMATTER_FOR_USER, YRCXSDK.getUserCountryCode())
        val options = mapOf("scCallBack_" to scCallBack, "topic" to topic)
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", lifecycle, options) { result ->
            YRLog.d("YRMQTT", "registerMqttSubscribeListener listening=$result")
            if (result.code == 1000) {
                // The topic and data are copied into a plain map so they can be read by key. If
                // responsed is not a Map, the map stays empty.
                val node = mutableMapOf<String, Any?>()
                if (result.responsed is Map<*, *>) {
                    val top = result.responsed["topic"].toString()
                    val data = result.responsed["data"].toString()
                    node["topic"] = top
                    node["data"] = data
                    YRLog.d("YRMQTT", "registerMqttSubscribeListener topic=$top data=$data")
                }
                val data = DataFormatUtil.parseParamAsString(
                    node,
                    "data"
                )
                val top = DataFormatUtil.parseParamAsString(node, "topic")
                // Only the per-user topic is handled; any other topic passes through with no
                // effect.
                if (top == "icv1/user/${CfgnwConfigureManager.obtainUid()}") {
                    val response = JsonConvertUtil.convertData(
                        data,
                        object : TypeToken<IotMqttResponse<Map<String, Any?>>>() {})
                    when (response?.type) {
                        "register_device_update" -> {
                            val result = ScanningResult()
                            val code =
                                DataFormatUtil.parseParamAsDouble(response?.data, "code").toInt()
                            // Code 2000 yields a type-1 result that carries the device_id as uuid.
                            // Any other code yields type 0 with timeOver set, which is how a
                            // failed registration is reported.
                            if (code == 2000) {
                                result.type = 1
                                result.uuid = DataFormatUtil.parseParamAsString(response?.data, "device_id")
                            } else {
                                result.type = 0
                                result.timeOver = true
                            }
                            scanningLoadingState.value = ScopeTaskResult<ScanningResult>().also {
                                it.state = "SUCCESS"
                                it.data = result
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Seconds elapsed in the BLE scan, driven by startBleDeviceScanCounting.
     */
    var bleDeviceScanCount: MutableLiveData<Int> = MutableLiveData()
    private var bleDeviceScanCountJob: Job? = null

    /**
     * The first BLE device with a non-empty address found by startScanTuyaBleDevice. Once it is
     * set, later scan results do not replace it.
     */
    var currentTuyaBleDeviceData: MutableLiveData<TuyaScanBleDevice> = MutableLiveData()

    /**
     * These are instance properties, not constants, so they are set during construction. The
     * subscribe and unsubscribe methods read them only after the object exists.
     */
    private val USER_TOPIC_PREFIX = "icv1/user"
    private val TOPIC_FORMATTER_FOR_USER = "$USER_TOPIC_PREFIX/%1\$s"

    /**
     * Removes the country-code topic subscription made by registerMqttSubscribeListener, using the
     * same topic string.
     */
    fun unRegisterMqttSubscribeListener(lifecycle: Any) {
        val topic = String.format(TOPIC_FORMATTER_FOR_USER, YRCXSDK.getUserCountryCode())
        val options = mapOf("topic" to topic)
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/remove", lifecycle, options) { result ->
            YRLog.d("YRMQTT", "unRegisterMqttSubscribeListener listening=$result")
            if (result.code == 1000) {
                val data = JsonConvertUtil.convertData(
                    DataFormatUtil.parseString(
                        result.responsed
                    ), object : TypeToken<Map<String, Any?>>() {}
                )
                DataFormatUtil.parseParamAsDouble(data, "state")
            }
        }
    }

    /**
     * Publishes a fixed payload to the uid topic. It has the same shape the two listeners parse:
     * type register_device_update and code 2000.
     */
    fun publishErrorMqttMessage(lifecycleOwner: LifecycleOwner) {
        val options = mutableMapOf<String, Any>()
        options["topic"] = "icv1/user/${CfgnwConfigureManager.obtainUid()}"
        options["payload"] = "{\"timestamp\":1653967129,\"type\":\"register_device_update\",\"data\":{\"code\": 2000, \"device_id\":\"0ce3deba7c0dce1\"}}"

        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", options) { response ->
            XLogHelper.d(javaClass.name, "-->> debug publishErrorMqttMessage response $response")
        }
    }

    /**
     * Restarts the pair ticker. The previous job is cancelled first, so two tickers never post to
     * starPairCount at once.
     */
    private fun startPairCounting(registerCode: String) {
        stopPairCounting()
        starPairCount.value = 0
        startPairCountJob = viewModelScope.launch {
            // The count is declared outside the flow builder, so it survives each retry and keeps
            // climbing across attempts.
            var count = 0
            // Each tick fails on purpose so that retry() runs the next one until the limit is reached
            flow<Int> {
                // Each attempt waits one second, posts the next count, then throws. retry re-runs
                // the block while its predicate returns true, for up to SCANNING_TIME_LIMIT
                // retries. With a limit of 3, it posts 1, 2, 3 and 4, then the fourth exception
                // reaches catch.
                delay(1000)
                count++
                starPairCount.postValue(count)
                // Throwing is what moves the ticker on; a normal emission would end the flow after
                // one tick.
                throw IllegalStateException("pair counting")
            }.retry(IotPairRepository.SCANNING_TIME_LIMIT.toLong()) {
                // Every exception is retried until the retry limit, so cancellation and the limit
                // are the only ways the flow stops.
                true
            }.flowOn(Dispatchers.IO)
                .catch {
                    // This resets only the local counter; starPairCount keeps the last posted
                    // value.
                    count = 0
                }
                .collect {
                }
        }
    }

    /**
     * Cancels only a job that is still active. The reference is kept, and startPairCounting
     * replaces it.
     */
    private fun stopPairCounting() {
        if (null != startPairCountJob && true == startPairCountJob?.isActive) {
            startPairCountJob?.cancel()
        }
    }

    /**
     * Set true once the status query has been started for the current net-spot pairing.
     * startNetSpotPair clears it.
     */
    var netSpotStatusIsQuerying = false
    fun startNetSpotPair(
        ssid: String,
        password: String,
        pairLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>,
        queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>
    ) {
        // Cleared before each pairing attempt so that a new attempt can start its own status
        // query.
        netSpotStatusIsQuerying = false
        runScopeTask(
            viewModelScope,
            pairLoadingState,
            call = { startNetSpotPair(ssid, password) },
            callback = { pairResult ->
                if (!netSpotStatusIsQuerying && true == pairResult) {
                    netSpotStatusIsQuerying = true
                    startQueryNetSpotStatus(queryLoadingState)
                }
                ScopeTaskResult<Boolean>().also {
                    it.state = "SUCCESS"
                    it.data = pairResult ?: false
                }
            }
        )
    }

    private fun startQueryNetSpotStatus(
        queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>
    ) {
        // Runs the task in viewModelScope, so the query stops when the ViewModel is cleared.
        viewModelScope.launch {
            QueryNetSpotStatusTask(queryLoadingState).run()
        }
    }

    fun startPairDevice(registerCode: String) {
        startPairCounting(registerCode)
    }

    /**
     * Runs applyDeviceRegisterResult with checkType inside viewModelScope; registerCode is not
     * passed on.
     */
    fun checkDeviceRegisterResult(registerCode: String? = "", checkType: String = "") {
        viewModelScope.launch {
            applyDeviceRegisterResult(checkType)
        }
    }

    fun stopPairDevice() {
        stopPairCounting()
    }

    /**
     * On code 1000, the JSON reply is parsed into a map. Gson reads JSON numbers in a Map<String,
     * Any> as Double, so home_id is parsed as a double and then truncated: 12345 arrives as
     * 12345.0 and becomes 12345L. Any other code gives callback(false, 0).
     */
    fun queryTuyaCurrentHomeId(callback: (Boolean, Long) -> Unit) {
        var options = HashMap<String, Any>()
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/query_current_home_id", options) { response ->
            if (response?.code == 1000) {
                val data = response.responsed as String
                XLogHelper.d(javaClass.name, "-->> debug startTuyaActivator query_current_home_id code = ${response.code} data = $data")
                val map = JsonConvertUtil.convertData(data, object : TypeToken<Map<String, Any>>() {})
                val isSuccess = DataFormatUtil.parseParamAsBoolean(map, "state")
                val homeId = DataFormatUtil.parseParamAsDouble(map, "home_id").toLong()

                callback(isSuccess, homeId)

            } else {
                callback(false, 0)
            }
        }
    }

    fun startTuyaActivator(activatorMode: String, activatorModel: TuyaActivatorModel) {
        // The TuyaActivatorAction built here is the callback, so it receives the success flag and
        // home id from queryTuyaCurrentHomeId.
        queryTuyaCurrentHomeId(TuyaActivatorAction(activatorMode, activatorModel, this))
    }


    /**
     * Asks the Tuya route to stop the activator for the given mode and uuid; the parsed state is
     * read but not reported to the caller.
     */
    fun stopTuyaActivator(activatorMode: String, uuid: String) {
        var options = mutableMapOf<String, Any>()
        options["activator_mode"] = activatorMode
        options["uuid"] = uuid
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/stop_tuya_activator", options) { response ->
            if (response?.code == 1000) {
                val data = response.responsed as String
                XLogHelper.d(javaClass.name, "-->> debug stopTuyaActivator stop_tuya_activator code = ${response.code} data = $data")
                val map = JsonConvertUtil.convertData(data, object : TypeToken<Map<String, Any>>() {})
                val isSuccess = DataFormatUtil.parseParamAsBoolean(map, "state")
            }
        }
    }

    /**
     * Registers a listener keyed by client_handle_iot / config_net_scan. Its handling of
     * "register_device_update" on the uid topic matches registerMqttSubscribeListener, except that
     * here the message arrives as a JSON body string.
     */
    fun registerMqttMessageListener(lifecycleOwner: LifecycleOwner) {
        val options = mutableMapOf<String, Any>()
        options["client_handle"] = "client_handle_iot"
        options["key"] = "config_net_scan"
        options["option"] = "listen"
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_message_listener", lifecycleOwner, options) { response ->
            XLogHelper.d(javaClass.name, "-->> debug IotWaitingOnlineFragment registerMqttMessageListener response $response")
            if (response?.code == 1000) {
                val result = JsonConvertUtil.convertData(DataFormatUtil.parseString(response?.responsed), object : TypeToken<Map<String, Any?>>() {})
                XLogHelper.d(IotPairViewModel::class.java.name, "-->> debug IotWaitingOnlineFragment registerMqttMessageListener result $result")
                val clientHandle = DataFormatUtil.parseParamAsString(result, "clientHandle")
                val status = DataFormatUtil.parseParamAsBoolean(result, "status")
                val topic = DataFormatUtil.parseParamAsString(result, "topic")
                val body = DataFormatUtil.parseParamAsString(result, "body")
                // The body is decoded only for the current user's topic. A "device_unbinded"
                // message is matched and then ignored.
                if (topic == "icv1/user/${CfgnwConfigureManager.obtainUid()}") {
                    val response = JsonConvertUtil.convertData(body, object : TypeToken<IotMqttResponse<Map<String, Any?>>>() {})
                    when (response?.type) {
                        "device_unbinded" -> {

                        }

                        "register_device_update" -> {
                            val result = ScanningResult()
                            val code = DataFormatUtil.parseParamAsDouble(response?.data, "code").toInt()
                            if (code == 2000) {
                                result.type = 1
                                result.uuid = DataFormatUtil.parseParamAsString(response?.data, "device_id")

                            } else {
                                result.type = 0
                                result.timeOver = true
                            }

                            scanningLoadingState.value = ScopeTaskResult<ScanningResult>().also {
                                it.state = "SUCCESS"
                                it.data = result
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the same client_handle and key as registerMqttMessageListener, with option set to
     * remove instead of listen.
     */
    fun unregisterMqttMessageListener(lifecycleOwner: LifecycleOwner) {
        val options = mutableMapOf<String, Any>()
        options["client_handle"] = "client_handle_iot"
        options["key"] = "config_net_scan"
        options["option"] = "remove"
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_message_listener", lifecycleOwner, options) { response ->
            XLogHelper.d(javaClass.name, "-->> debug IotWaitingOnlineFragment unregisterMqttMessageListener response $response")
            if (response?.code == 1000) {
                val result = JsonConvertUtil.convertData(DataFormatUtil.parseString(response?.responsed), object : TypeToken<Map<String, Any?>>() {})
                XLogHelper.d(IotPairViewModel::class.java.name, "-->> debug IotWaitingOnlineFragment unregisterMqttMessageListener result $result")
                val clientHandle = DataFormatUtil.parseParamAsString(result, "clientHandle")
                val status = DataFormatUtil.parseParamAsBoolean(result, "status")
            }
        }
    }

    /**
     * Starts a Tuya BLE scan with a timeout of 2 × 60 × 1000 = 120000 ms. It keeps the first found
     * device that has a non-empty key, a non-null value and a non-empty address.
     */
    fun startScanTuyaBleDevice() {
        val options = mutableMapOf<String, Any>()
        options["time_out"] = 2 * 60 * 1000L

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrtuya/start_ble_device_scan",
            options
        ) { response ->
            if (response?.code == 1000) {
                var deviceMap: Map<String, TuyaScanBleDevice>? = null
                val data = response?.responsed as? String
                // When responsed is not a String, the map stays null. If no device is stored yet,
                // this stores null as well.
                if (null != data) {
                    deviceMap = JsonConvertUtil.convertData(
                        data,
                        object : TypeToken<Map<String, TuyaScanBleDevice>>() {})
                }
                // A device is picked only while none is stored yet, so the first match stays until
                // the LiveData is cleared.
                if (currentTuyaBleDeviceData.value?.address.isNullOrEmpty()) {
                    currentTuyaBleDeviceData.value = deviceMap?.filter {
                        it.key.isNotEmpty() && it.value != null && !it.value.address.isNullOrEmpty()
                    }?.map {
                        it.value
                    }?.firstOrNull()
                    // The scan is stopped as soon as a device with an address has been stored; no
                    // callback is passed.
                    if (!currentTuyaBleDeviceData.value?.address.isNullOrEmpty()) {
                        stopScanTuyaBleDevice()
                    }
                }
            }
        }
    }

    /**
     * The callback, if given, receives true only when the stop route answers with code 1000.
     */
    fun stopScanTuyaBleDevice(
        callback: ((Boolean) -> Unit)? = null
    ) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrtuya/stop_ble_device_scan",
            emptyMap()
        ) { response ->
            callback?.invoke(response?.code == 1000)
        }
    }

    /**
     * Works like startPairCounting, but posts to bleDeviceScanCount and uses
     * BLE_SCANNING_TIME_LIMIT retries. The previous job is cancelled first.
     */
    fun startBleDeviceScanCounting() {
        stopBleDeviceScanCounting()
        bleDeviceScanCount.value = 0

        bleDeviceScanCountJob = viewModelScope.launch {
            // Kept outside the flow so that each retry continues the count instead of restarting
            // it at 1.
            var count = 0
            // Each tick fails on purpose so that retry() runs the next one until the limit is reached
            flow<Int> {
                delay(1000)
                count++
                bleDeviceScanCount.postValue(count)
                // Throwing makes retry run the next one-second tick; catch receives the exception
                // that comes after the last allowed retry.
                throw IllegalStateException("ble scan counting")
            }.retry(IotPairRepository.BLE_SCANNING_TIME_LIMIT.toLong()) {
                true
            }.flowOn(Dispatchers.IO)
                .catch {
                    count = 0
                }
                .collect {
                }
        }
    }

    /**
     * Has no effect when no job exists or the job has already finished.
     */
    fun stopBleDeviceScanCounting() {
        if (null != bleDeviceScanCountJob && true == bleDeviceScanCountJob?.isActive) {
            bleDeviceScanCountJob?.cancel()
        }
    }

    /**
     * True only while the ticker job is active and the last count is at most
     * BLE_SCANNING_TIME_LIMIT. A null count gives false. Just after the final post of limit + 1,
     * this can return false while the job is still finishing.
     */
    fun checkBleDeviceScanCounting(): Boolean {
        return if (null != bleDeviceScanCountJob && true == bleDeviceScanCountJob?.isActive) {
            bleDeviceScanCount.value?.let {
                it <= IotPairRepository.BLE_SCANNING_TIME_LIMIT
            } == true
        } else false
    }


}
