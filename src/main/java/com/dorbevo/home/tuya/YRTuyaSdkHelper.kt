/*
 * Wraps the Tuya home SDK behind map-in, callback-out requests for BLE scanning, BLE multi-mode
 * activation and its stop, querying the current home, renaming a device, opening a device panel
 * and mapping products to category strings. Most request methods build a response map that starts
 * with state false, add an error code on each failure path and finish by passing the map to the
 * callback. BLE scan results gather in the shared tuyaScanBleDeviceMap, which is cleared whenever
 * a scan starts. Activation first fetches a token for the home and only then starts the activator
 * with it. The test functions chain middle-service routes: query home id, start activation, then
 * rename the new device.
 */
package com.dorbevo.home.tuya

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.bean.eventBus.TuYaHomeEvent
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper
import com.dorbevo.home.common.helper.tuya.family.FamilyManager
import com.tuya.smart.android.ble.api.LeScanSetting
import com.tuya.smart.android.ble.api.ScanDeviceBean
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.ble.api.TyBleScanResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IMultiModeActivatorListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.MultiModeActivatorBean
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton, so the scan map and the activator flag below are shared by every caller in the
 * process.
 */
object YRTuyaSdkHelper {

    // region key

    // request key
    val KEY_TUYA_PARAM_TIME_OUT = "time_out"
    /**
     * Optional; when the key is absent the scan keeps repeat filtering on, and only an explicit
     * value overrides it.
     */
    val KEY_TUYA_PARAM_REPEAT_FILTER = "repeat_filter"
    /**
     * Carries the activator model as a JSON string that startActivator parses into
     * TuyaActivatorModel; startActivator drops this key before logging params, so the ssid, pwd
     * and token in it stay out of the log.
     */
    val KEY_TUYA_PARAM_ACTIVATOR_MODEL = "activator_model"
    /**
     * Only TUYA_ACTIVATOR_MODE_BLE is handled by startActivator and stopActivator; any other value
     * ends in ACTIVATOR_MODE_UNSUPPORTED.
     */
    val KEY_TUYA_PARAM_ACTIVATOR_MODE = "activator_mode"

    // response key
    val KEY_TUYA_PARAM_STATE = "state"
    /**
     * Set only when activation succeeds with a non-empty device id.
     */
    val KEY_TUYA_PARAM_DEV_ID = "dev_id"
    val KEY_TUYA_PARAM_PRODUCT_ID = "product_id"
    val KEY_TUYA_PARAM_UUID = "uuid"
    val KEY_TUYA_PARAM_ERROR = "error"
    /**
     * Filled only by queryCurrentHomeId.
     */
    val KEY_TUYA_PARAM_HOME_ID = "home_id"
    /**
     * Holds an empty string when none of the product checks match.
     */
    val KEY_TUYA_PARAM_PRODUCT_CATEGORY = "product_category"
    val KEY_TUYA_PARAM_NAME = "name"
    // endregion

    // region activator mode
    val TUYA_ACTIVATOR_MODE_BLE = "activator_ble"
    /**
     * Declared but not handled: startActivator and stopActivator reject these modes as
     * unsupported.
     */
    val TUYA_ACTIVATOR_MODE_AP = "activator_ap"
    val TUYA_ACTIVATOR_MODE_EC = "activator_ec"
    // endregion

    // region product category
    val TUYA_PRODUCT_CATEGORY_POWER_STRIP = "power_strip"
    /**
     * Also returned for outlets, so plugs and outlets share one category.
     */
    val TUYA_PRODUCT_CATEGORY_PLUG = "plug"
    val TUYA_PRODUCT_CATEGORY_LAMP = "lamp"
    val TUYA_PRODUCT_CATEGORY_FEEDER = "feeder"
    val TUYA_PRODUCT_CATEGORY_AIR_PURIFIER = "air_purifier"

    /**
     * Keyed by BLE address. Entries with a null or empty address are never stored, and a later
     * result for the same address replaces the earlier one.
     */
    internal val tuyaScanBleDeviceMap = ConcurrentHashMap<String, TuyaScanBleDevice>()
    /**
     * Read and set only by testTuyaActivator.
     */
    private var isStartActivator = false
    // endregion

    // region public function
    fun startBleDeviceScan(params: Map<String, Any?>, callback: (response: Map<String, TuyaScanBleDevice>) -> Unit) {
        // Cleared first so each scan reports only devices seen since it started.
        tuyaScanBleDeviceMap.clear()
        // A missing or short timeout is raised to 10000 ms, e.g. 3000 becomes 10000 while 120000
        // is kept as is.
        var timeOut = DataFormatUtil.parseParamAsLong(params, KEY_TUYA_PARAM_TIME_OUT)
        // 10s
        if (timeOut < 10000) {
            timeOut = 10000
        }
        var repeatFilter = true
        if (params.containsKey(KEY_TUYA_PARAM_REPEAT_FILTER)) {
            repeatFilter = DataFormatUtil.parseParamAsBoolean(params, KEY_TUYA_PARAM_REPEAT_FILTER)
        }
        val leScanSetting: LeScanSetting = LeScanSetting.Builder().setTimeout(timeOut)
                .addScanType(ScanType.SINGLE)
                .setRepeatFilter(repeatFilter)
                .build()
        // onResult runs once per scan result, and every call hands the callback a full copy of all
        // devices found so far rather than just the new one. A null bean still triggers the
        // callback with the current snapshot.
        TuyaHomeSdk.getBleOperator().startLeScan(leScanSetting, object : TyBleScanResponse {
            override fun onResult(bean: ScanDeviceBean?) {
                // add device
                bean?.let {
                    val scanBleDevice = convertTuyaScanBleDevice(it)
                    // A device without a usable address is converted but dropped, so it never
                    // shows up in the snapshots.
                    scanBleDevice.address?.takeIf { address: String -> address.isNotEmpty() }?.let { address: String ->
                        tuyaScanBleDeviceMap[address] = scanBleDevice
                    }
                }

                // callback
                callback(tuyaScanBleDeviceMap.toMap())
            }
        })
    }

    /**
     * Only stops the SDK scan; tuyaScanBleDeviceMap keeps its devices until the next
     * startBleDeviceScan.
     */
    fun stopBleDeviceScan() {
        TuyaHomeSdk.getBleOperator().stopLeScan()
    }

    fun startActivator(params: Map<String, Any?>, callback: (response: Map<String, Any?>) -> Unit) {
        XLogHelper.debug(javaClass.name, "-->> startActivator  params ${params - KEY_TUYA_PARAM_ACTIVATOR_MODEL} ")
        // Starts as a failure, so every early exit below only needs to add an error code before
        // calling back.
        val response = mutableMapOf<String, Any?>(KEY_TUYA_PARAM_STATE to false)
        val activatorModelJsonStr = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODEL)
        // A null result from a missing or malformed JSON string is caught by the homeId check that
        // follows.
        val activatorModel = JsonConvertUtil.convertData(activatorModelJsonStr, TuyaActivatorModel::class.java)
        XLogHelper.debug(javaClass.name, "-->> startActivator  activatorModel homeId ${activatorModel?.homeId} ")
        // Rejects both a missing model and a model without homeId; after this check homeId is
        // known to be non-null.
        if (activatorModel?.homeId == null) {
            response[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_PARAM_INVALID"
            XLogHelper.debug(javaClass.name, "-->> startActivator  ACTIVATOR_PARAM_INVALID ")
            callback(response)
            return
        }
        val mMultiModeActivatorBean = MultiModeActivatorBean()
        // Missing numeric values fall back to defaults
        mMultiModeActivatorBean.let {
            // Missing deviceType falls back to 0 and missing timeout to 100000; the homeId
            // fallback cannot be reached because of the check above.
            it.homeId = activatorModel?.homeId ?: 0L
            it.uuid = activatorModel?.uuid
            it.address = activatorModel?.address
            it.deviceType = activatorModel?.deviceType ?: 0
            it.ssid = activatorModel?.ssid
            it.pwd = activatorModel?.pwd
            it.token = activatorModel?.token
            it.mac = activatorModel?.mac
            it.timeout = activatorModel?.timeout ?: 100000L
        }

        try {
            // Read inside the try, so a failure in parsing or in starting the token request is
            // reported as EXCEPTION.
            val activatorMode = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODE)
            if (activatorMode == TUYA_ACTIVATOR_MODE_BLE) {
                // The token is requested for the model's homeId before activation, and the
                // activator starts only from inside this success callback.
                TuyaHomeSdk.getActivatorInstance().getActivatorToken(mMultiModeActivatorBean.homeId, object : ITuyaActivatorGetToken {
                    override fun onSuccess(token: String?) {
                        XLogHelper.debug(javaClass.name, "-->> getActivatorToken TUYA_ACTIVATOR_MODE_BLE token ${if (token.isNullOrEmpty()) "empty" else "received"} ")
                        // A null or empty token stops the flow with TOKEN_EMPTY and state false.
                        if (token.isNullOrEmpty()) {
                            response[KEY_TUYA_PARAM_ERROR] = "TOKEN_EMPTY"
                            callback(response)
                            return
                        }
                        // Overwrites any token supplied in the JSON model with the one just
                        // fetched.
                        mMultiModeActivatorBean.token = token
                        try {
                            // Creates a new multi-mode activator each time, so stopActivator
                            // reaches it only through the uuid.
                            TuyaHomeSdk.getActivator().newMultiModeActivator().startActivator(mMultiModeActivatorBean, object : IMultiModeActivatorListener {
                                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                                    // activate fail
                                    XLogHelper.debug(javaClass.name, "-->> startActivator ACTIVATE_FAIL code $code msg $msg ")
                                    response[KEY_TUYA_PARAM_ERROR] = "ACTIVATE_FAIL"
                                    callback(response)
                                }

                                override fun onSuccess(deviceBean: DeviceBean?) {
                                    // activate success
                                    if (!deviceBean?.devId.isNullOrEmpty()) {
                                        XLogHelper.debug(javaClass.name, "-->> startActivator onSuccess deviceId ${deviceBean?.devId} ")
                                        response[KEY_TUYA_PARAM_STATE] = true
                                        response[KEY_TUYA_PARAM_DEV_ID] = deviceBean?.devId ?: ""
                                        response[KEY_TUYA_PARAM_PRODUCT_ID] = deviceBean?.productId ?: ""
                                        // Uses the DeviceBean overload, which runs the same checks
                                        // as the productId version.
                                        response[KEY_TUYA_PARAM_PRODUCT_CATEGORY] = convertTuyaProductCategory(deviceBean)
                                    } else {
                                        XLogHelper.debug(javaClass.name, "-->> startActivator onSuccess DEV_ID_NULL ")
                                        response[KEY_TUYA_PARAM_ERROR] = "DEV_ID_NULL"
                                    }

                                    callback(response)
                                }
                            })
                        } catch (e: Exception) {
                            // An exception thrown while starting the activator is reported as
                            // ACTIVATE_FAIL, not EXCEPTION.
                            XLogHelper.debug(javaClass.name, "-->> ACTIVATE_FAIL ${e.message}")
                            response[KEY_TUYA_PARAM_ERROR] = "ACTIVATE_FAIL"
                            callback(response)
                        }
                    }

                    // The SDK's error code and message are only logged; the caller just receives
                    // TOKEN_GET_FAIL.
                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        XLogHelper.debug(javaClass.name, "-->> getActivatorToken TUYA_ACTIVATOR_MODE_BLE onFailure errorCode $errorCode errorMsg $errorMsg  ")
                        response[KEY_TUYA_PARAM_ERROR] = "TOKEN_GET_FAIL"
                        callback(response)
                    }

                })
            } else {
                XLogHelper.debug(javaClass.name, "-->> ACTIVATOR_MODE_UNSUPPORTED")
                response[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_MODE_UNSUPPORTED"
                callback(response)
            }
        } catch (e: Exception) {
            // Catches failures raised synchronously on this thread, not ones inside the SDK
            // callbacks above.
            XLogHelper.debug(javaClass.name, "-->> EXCEPTION ${e.message}")
            response[KEY_TUYA_PARAM_ERROR] = "EXCEPTION"
            callback(response)
        }
    }

    /**
     * A uuid and BLE mode are both required. State becomes true as soon as the SDK stop call
     * returns, with no confirmation from the device.
     */
    fun stopActivator(params: Map<String, Any?>, callback: (response: Map<String, Any?>) -> Unit) {
        val response = mutableMapOf<String, Any?>(KEY_TUYA_PARAM_STATE to false)
        val uuid = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_UUID)
        if (uuid.isEmpty()) {
            response[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_PARAM_INVALID"
            callback(response)
            return
        }
        val activatorMode = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODE)
        if (activatorMode == TUYA_ACTIVATOR_MODE_BLE) {
            TuyaHomeSdk.getActivator().newMultiModeActivator().stopActivator(uuid)
            response[KEY_TUYA_PARAM_STATE] = true
            callback(response)
        } else {
            response[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_MODE_UNSUPPORTED"
            callback(response)
        }
    }

    /**
     * Always reports state true and passes on whatever FamilyManager gives as the current home id.
     */
    fun queryCurrentHomeId(callback: (response: Map<String, Any?>) -> Unit) {
        val response = mutableMapOf<String, Any?>(KEY_TUYA_PARAM_STATE to true)
        response[KEY_TUYA_PARAM_HOME_ID] = FamilyManager.getInstance().getCurrentHomeId()
        callback(response)
    }

    /**
     * The uuid is used as the device id for renameDevice; the name is not checked and may be
     * empty.
     */
    fun updateDeviceName(params: Map<String, Any?>, callback: (response: Map<String, Any?>) -> Unit) {
        val response = mutableMapOf<String, Any?>(KEY_TUYA_PARAM_STATE to false)
        val uuid = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_UUID)
        val name = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_NAME)
        if (uuid.isEmpty()) {
            response[KEY_TUYA_PARAM_ERROR] = "UUID_EMPTY"
            callback(response)
            return
        }
        TuyaHomeSdk.newDeviceInstance(uuid).renameDevice(name, object : IResultCallback {
            override fun onSuccess() {
                response[KEY_TUYA_PARAM_STATE] = true
                callback(response)
            }

            // The SDK error is not copied into the response, so the caller sees state false with
            // no error key.
            override fun onError(code: String?, error: String?) {
                // ignore
                callback(response)
            }
        })
    }

    /**
     * Maps the product id to an event type and posts it on the default EventBus. State becomes
     * true once the event is posted, whatever type was chosen.
     */
    fun openTuyaDevicePanel(params: Map<String, Any?>, callback: (response: Map<String, Any?>) -> Unit) {
        val response = mutableMapOf<String, Any?>(KEY_TUYA_PARAM_STATE to false)
        val productId = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_PRODUCT_ID)
        if (productId.isEmpty()) {
            response[KEY_TUYA_PARAM_ERROR] = "UUID_EMPTY"
            callback(response)
            return
        }
        // Checks run in order, so a product matching both a power-strip check and the lamp check
        // gets type 1; anything unmatched gets 0.
        val type = when {
            PowerStripHelper.getInstance().isPowerStrip(productId) || PowerStripHelper.getInstance().isOutlet(productId) || PowerStripHelper.getInstance().isPlug(productId) -> 1
            PowerStripHelper.getInstance().isLamp(productId) -> 2
            else -> 0
        }
        EventBus.getDefault().post(TuYaHomeEvent(type))
        response[KEY_TUYA_PARAM_STATE] = true
        callback(response)
    }

    /**
     * The first match wins in the order shown, e.g. a product matching both isPlug and isFeeder
     * becomes "plug"; no match gives an empty string.
     */
    fun convertTuyaProductCategory(productId: String?): String {
        return when {
            PowerStripHelper.getInstance().isPowerStrip(productId) -> TUYA_PRODUCT_CATEGORY_POWER_STRIP
            PowerStripHelper.getInstance().isLamp(productId) -> TUYA_PRODUCT_CATEGORY_LAMP
            PowerStripHelper.getInstance().isPlug(productId) -> TUYA_PRODUCT_CATEGORY_PLUG
            PowerStripHelper.getInstance().isOutlet(productId) -> TUYA_PRODUCT_CATEGORY_PLUG
            PowerStripHelper.getInstance().isFeeder(productId) -> TUYA_PRODUCT_CATEGORY_FEEDER
            PowerStripHelper.getInstance().isAirPurifier(productId) -> TUYA_PRODUCT_CATEGORY_AIR_PURIFIER
            else -> ""
        }
    }

    // endregion

    // region private function
    internal fun convertTuyaScanBleDevice(bean: ScanDeviceBean): TuyaScanBleDevice {
        // Copies every scan field one-to-one, so the snapshots handed to callers do not hold the
        // SDK's bean.
        return TuyaScanBleDevice().apply {
            id = bean.id
            name = bean.name
            providerName = bean.providerName
            data = bean.data
            configType = bean.configType
            productId = bean.productId
            uuid = bean.uuid
            mac = bean.mac
            address = bean.address
            deviceType = bean.deviceType
            isbind = bean.isbind
            flag = bean.flag
        }
    }

    /**
     * Same check order and results as the productId overload, but takes the DeviceBean returned on
     * activation success.
     */
    private fun convertTuyaProductCategory(deviceBean: DeviceBean?): String {
        return when {
            PowerStripHelper.getInstance().isPowerStrip(deviceBean) -> TUYA_PRODUCT_CATEGORY_POWER_STRIP
            PowerStripHelper.getInstance().isLamp(deviceBean) -> TUYA_PRODUCT_CATEGORY_LAMP
            PowerStripHelper.getInstance().isPlug(deviceBean) -> TUYA_PRODUCT_CATEGORY_PLUG
            PowerStripHelper.getInstance().isOutlet(deviceBean) -> TUYA_PRODUCT_CATEGORY_PLUG
            PowerStripHelper.getInstance().isFeeder(deviceBean) -> TUYA_PRODUCT_CATEGORY_FEEDER
            PowerStripHelper.getInstance().isAirPurifier(deviceBean) -> TUYA_PRODUCT_CATEGORY_AIR_PURIFIER
            else -> ""
        }
    }
    // endregion

    // region test function
    fun test() {
        // start ble device scan
        val requestParams = hashMapOf<String, Any?>(
                KEY_TUYA_PARAM_TIME_OUT to 120000L
        )
        // Asks the scan route for a 120000 ms scan and logs the code and raw data of each response
        // it receives.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_ble_device_scan", requestParams) { response: YRMiddleServiceResponse<*>? ->
            if (response == null) {
                return@requestAsync
            }
            DorbevoLog.debugCaller("-->> test tuya scan ble start code = ${response.code} data = ${response.responsed as String}")
        }
        // stop ble device scan
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/stop_ble_device_scan", requestParams) { response: YRMiddleServiceResponse<*>? ->
            if (response == null) {
                return@requestAsync
            }
            // The stop request is sent right after the start request, without waiting for any scan
            // response.
            DorbevoLog.debugCaller("-->> test tuya scan ble stop code = ${response.code} data = ${response.responsed as String}")
        }
        // open select album page
        YRMiddleServiceManager.requestAsync("yrcx://yrplatformbridge/open_select_album", requestParams) { response: YRMiddleServiceResponse<*>? ->
            if (response == null) {
                return@requestAsync
            }
            // Sends the same timeout params to the album route and logs the response data only
            // when it is a map.
            DorbevoLog.debugCaller("-->> test open_select_album code = ${response.code} data = ${response.responsed as? Map<*, *>}")
        }
    }

    /**
     * Takes the first non-null device from a scan snapshot and runs home-id query, BLE activation
     * and rename as nested route requests.
     */
    fun testTuyaActivator(scanBleDeviceMap: Map<String, TuyaScanBleDevice>) {
        var scanBleDevice: TuyaScanBleDevice? = null
        for (entry in scanBleDeviceMap) {
            // Skips null values and takes the first real device; if none exists, the let block
            // below does nothing.
            scanBleDevice = entry.value ?: continue
            break
        }
        // Stops a second chain from starting once a home-id response has arrived.
        if (isStartActivator) {
            return
        }
        scanBleDevice?.let { device ->
            // get current homeId
            val homeIdParams = hashMapOf<String, Any?>()
            YRMiddleServiceManager.requestAsync("yrcx://yrtuya/query_current_home_id", homeIdParams) { response: YRMiddleServiceResponse<*>? ->
                if (response == null) {
                    return@requestAsync
                }
                // Set only after a non-null home-id response, so calls made before that response
                // arrives can each start their own chain.
                isStartActivator = true
                val homeData = response.responsed as String
                DorbevoLog.debugCaller("-->> test tuya activator query_current_home_id code = ${response.code} data = $homeData")
                val homeMap = JsonConvertUtil.convertData(homeData, object : TypeToken<Map<String, Any>>() {})
                val homeState = DataFormatUtil.parseParamAsBoolean(homeMap, KEY_TUYA_PARAM_STATE)
                // Gson reads numbers in a Map<String, Any> as Double, so home_id is parsed as a
                // double and then turned into a Long.
                val homeId = DataFormatUtil.parseParamAsDouble(homeMap, KEY_TUYA_PARAM_HOME_ID).toLong()

                // start activator device
                val activatorParams = mutableMapOf<String, Any?>(
                        KEY_TUYA_PARAM_ACTIVATOR_MODE to TUYA_ACTIVATOR_MODE_BLE
                )
                // Builds the model from the scanned device with a 120000 ms timeout; the empty
                // token is replaced by the one startActivator fetches.
                val model = TuyaActivatorModel().apply {
                    this.homeId = homeId
                    this.uuid = device.uuid
                    this.address = device.address
                    this.deviceType = device.deviceType
                    this.timeout = 120000L
                    this.ssid = "GNCC-E230"
                    this.pwd = ""
                    this.token = ""
                    this.mac = device.mac
                    this.productId = device.productId
                }
                val modelJson = JsonConvertUtil.convertToJson(model)
                // An empty string is sent if serialization gives null, which leaves startActivator
                // without a model to parse.
                activatorParams[KEY_TUYA_PARAM_ACTIVATOR_MODEL] = modelJson ?: ""
                YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_tuya_activator", activatorParams) { response: YRMiddleServiceResponse<*>? ->
                    if (response == null) {
                        return@requestAsync
                    }
                    val deviceData = response.responsed as String
                    DorbevoLog.debugCaller("-->> test tuya activator start_tuya_activator code = ${response.code} data = $deviceData")
                    val deviceMap = JsonConvertUtil.convertData(deviceData, object : TypeToken<Map<String, Any>>() {})
                    val deviceState = DataFormatUtil.parseParamAsBoolean(deviceMap, KEY_TUYA_PARAM_STATE)
                    // The chain ends here unless activation reported state true.
                    if (!deviceState) return@requestAsync
                    // The new device's dev_id becomes the uuid that updateDeviceName passes to
                    // renameDevice.
                    val uuid = DataFormatUtil.parseParamAsString(deviceMap, KEY_TUYA_PARAM_DEV_ID)

                    // update device name
                    val renameParams = mutableMapOf<String, Any?>(
                            KEY_TUYA_PARAM_UUID to uuid,
                            KEY_TUYA_PARAM_NAME to "小菜一号"
                    )
                    // Last step of the chain; only the rename response code and data are logged.
                    YRMiddleServiceManager.requestAsync("yrcx://yrtuya/update_device_name", renameParams) { response ->
                        DorbevoLog.debugCaller("-->> test tuya activator update_device_name code = ${response.code} data = ${response.responsed as String}")
                    }
                }
            }
        }
    }
    // endregion


}
