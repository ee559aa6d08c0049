/*
 * Bridges caller parameter maps to the IoT core API and to MQTT setup, and returns results through
 * callbacks or a Boolean. Network calls are wrapped as flows that turn any error into a null
 * value, so failures come back as null, false or empty results instead of exceptions.
 * refreshMqttEndPoint writes the fetched endpoint as JSON into
 * IotCoreConfigureManager.mqttEndPoint. createMqttConfigure later reads that same JSON back and
 * checks its uid against the caller's. Work started from a LifecycleOwner runs in its
 * lifecycleScope, so it is cancelled together with that scope.
 */
package com.mivizo.lib.yriotcore.processor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.base.IotCoreConfigureManager
import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.lib.yriotcore.bean.MqttEndPointConfigure
import com.mivizo.lib.yriotcore.bean.UserMqttEndPoint
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.lib.yriotcore.webapi.DeviceRegisterCodeResult
import com.mivizo.lib.yriotcore.webapi.ForceUpdateDeviceBody
import com.mivizo.lib.yriotcore.webapi.MqttEndPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object IotCoreProcessor {

    /**
     * 强制更新
     */
    fun forceUpdateDevices(
        lifecycleOwner: LifecycleOwner,
        forceUpdate: Boolean,
        delayTime: Long,
        deviceId: String,
        fixKeyTsl: Boolean,
        fixFakeOnline: Boolean,
        block: (Map<String, Any?>) -> Unit
    ) {
        // When forceUpdate is false, no request is made and the callback runs at once, on the
        // caller's thread, with an empty map.
        if (!forceUpdate) {
            block(emptyMap())
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            val deviceIdList = ArrayList<String>()
            if (deviceId.isNotEmpty()) {
                deviceIdList.add(deviceId)
            }
            // The wait is in milliseconds, and a zero or negative delayTime continues at once.
            delay(delayTime)
            // flowOn moves the upstream request to IO, and catch turns any upstream exception into
            // one null emission. firstOrNull then yields null on error or on an empty flow, so the
            // callback gets a "data" entry of null in those cases.
            val response: ApiResponse<Any>? = IotCoreManager.getApi()
                .forceUpdateDevices(ForceUpdateDeviceBody(deviceId, fixKeyTsl, fixFakeOnline))
                .flowOn<ApiResponse<Any>?>(Dispatchers.IO)
                .catch {
                    // 直接返回 null 表示失败
                    emit(null)
                }
                .firstOrNull()
            block(mapOf("data" to response?.data))
        }

    }

    fun queryDevice(
        lifecycleOwner: LifecycleOwner,
        params: Map<String, Any?>,
        block: (Map<String, Any?>) -> Unit
    ) {
        // Reads the force_update, delay_time and device_id entries from params. The result is
        // handed to QueryDeviceLambda, which wraps the caller's block.
        val forceUpdate = DataFormatUtil.parseParamAsBoolean(params, "force_update")
        val delayTime = DataFormatUtil.parseParamAsLong(params, "delay_time")
        val deviceId = DataFormatUtil.parseParamAsString(params, "device_id")
        // The request uses the given delay and device id, fixKeyTsl true and fixFakeOnline false.
        forceUpdateDevices(
            lifecycleOwner,
            forceUpdate,
            delayTime,
            deviceId,
            true,
            false,
            QueryDeviceLambda(lifecycleOwner, block)
        )
    }

    /**
     * 创建 MQTT Endpoint 配置信息
     */
    fun createMqttConfigure(uid: String): MqttEndPointConfigure? {
        // Returns null at the first failing step: stored JSON that cannot be converted, a uid
        // mismatch, an empty endpoint, or a URL that IotCoreHelper cannot parse.
        val userMqttEndPoint = JsonConvertUtil.convertData(
            IotCoreConfigureManager.mqttEndPoint, UserMqttEndPoint::class.java
        ) ?: return null
        // The uid check stops an endpoint stored for a different uid from being used to connect.
        if (userMqttEndPoint.uid.isNullOrEmpty() || userMqttEndPoint.uid != uid) {
            return null
        }
        val mqttEndpoint = userMqttEndPoint.mqtt_endpoint
        if (mqttEndpoint.isNullOrEmpty()) {
            return null
        }
        val parseMqttEndPointUrl = IotCoreHelper.parseMqttEndPointUrl(mqttEndpoint) ?: return null
        val mqttEndPointConfigure = MqttEndPointConfigure()
        mqttEndPointConfigure.host = parseMqttEndPointUrl.host.orEmpty()
        mqttEndPointConfigure.port = parseMqttEndPointUrl.port
        // The TLS flag comes from the endpoint URL string itself, not from the parsed host or
        // port.
        mqttEndPointConfigure.tlsConnection = IotCoreHelper.isTlsUrl(mqttEndpoint)
        mqttEndPointConfigure.timeout = 60
        // Only a null keep_alive gives 200. A stored 0 stays 0, which is what refreshMqttEndPoint
        // writes when the server omits the value.
        mqttEndPointConfigure.keepAlive = userMqttEndPoint.keep_alive?.toInt() ?: 200
        mqttEndPointConfigure.username = userMqttEndPoint.username.orEmpty()
        mqttEndPointConfigure.password = userMqttEndPoint.password.orEmpty()
        mqttEndPointConfigure.clientId = userMqttEndPoint.client_id.orEmpty()
        return mqttEndPointConfigure
    }

    /**
     * 调用刷新接口，更新后的 MQTT Endpoint 信息会写到配置文件
     */
    suspend fun refreshMqttEndPoint(): Boolean {
        // Wrapping the call in flatMapConcat over a one-item flow delays the
        // getApi().getMqttEndPoint() call until collection. This means an exception thrown while
        // building the request is also caught. There is no flowOn here, so the request runs in the
        // caller's context.
        val response: ApiResponse<MqttEndPoint>? = flow { emit(Unit) }
            .flatMapConcat<Unit, ApiResponse<MqttEndPoint>?> { IotCoreManager.getApi().getMqttEndPoint() }
            .catch {
                // 直接返回 null 表示失败
                emit(null)
            }
            .firstOrNull()

        // Only code 2000 with non-null data counts as success. Any other outcome returns false and
        // leaves the stored endpoint unchanged.
        if (response != null && response.code == 2000 && response.data != null) {
            val mqttEndPoint = UserMqttEndPoint()
            // This uid is what createMqttConfigure later compares against its uid argument.
            mqttEndPoint.uid = IotCoreConfigureManager.getSdkValue()
            val res = response.data
            // Missing fields are stored as 0 or empty strings rather than null.
            mqttEndPoint.keep_alive = res?.keep_alive ?: 0L
            mqttEndPoint.mqtt_endpoint = res?.mqtt_endpoint ?: ""
            mqttEndPoint.retry_delay = res?.retry_delay ?: ""
            mqttEndPoint.username = res?.username ?: ""
            mqttEndPoint.password = res?.password ?: ""
            mqttEndPoint.client_id = res?.client_id ?: ""
            val mqttEndpoint = JsonConvertUtil.convertToJson(mqttEndPoint)
            // If JSON conversion gives null, an empty string is stored and true is still returned.
            // createMqttConfigure would then return null.
            IotCoreConfigureManager.mqttEndPoint = mqttEndpoint ?: ""
            return true
        }
        return false
    }

    /**
     * Replies at once, with the client_handle taken from params and status set to false.
     */
    fun releaseResource(params: Map<String, Any?>, callback: (Map<String, Any?>) -> Unit) {
        val result: MutableMap<String, Any?> = LinkedHashMap()
        val clientHandle = DataFormatUtil.parseParamAsString(params, "client_handle")
        DataFormatUtil.parseParamAsString(params, "release_res_level")
        result["client_handle"] = clientHandle
        result["status"] = false
        callback(result)
    }

    fun sendCmd(
        lifecycleOwner: LifecycleOwner,
        params: Map<String, Any?>,
        block: (Any?) -> Unit
    ) {
        val clientHandle = DataFormatUtil.parseParamAsString(params, "client_handle")
        val isRetry = DataFormatUtil.parseParamAsBoolean(params, "is_retry")
        val modelId = DataFormatUtil.parseParamAsString(params, "model_id")
        val uuid = DataFormatUtil.parseParamAsString(params, "uuid")
        val cmd = DataFormatUtil.parseParamAsString(params, "cmd")
        val body = DataFormatUtil.parseParamAsString(params, "body")
        // A command model is built only when client_handle, model_id, uuid and cmd are all
        // non-empty. body may be empty, and uuid becomes the model's deviceId.
        val iotCmdModel = if (clientHandle.isNotEmpty() && modelId.isNotEmpty()
            && uuid.isNotEmpty() && cmd.isNotEmpty()
        ) {
            IotMqttCmdModel().apply {
                this.clientHandle = clientHandle
                this.isRetry = isRetry
                this.modelId = modelId
                this.deviceId = uuid
                this.cmd = cmd
                this.body = body
            }
        } else {
            null
        }

        // Missing fields give a synchronous null. Otherwise block receives the result of
        // IotCoreManager.sendCmd once that suspending call returns.
        if (null == iotCmdModel) {
            block(null)
        } else {
            lifecycleOwner.lifecycleScope.launch {
                block(IotCoreManager.sendCmd(iotCmdModel))
            }
        }
    }

    fun createDeviceRegisterCode(lifecycleOwner: LifecycleOwner, callback: (String?) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            suspend fun fetch(): ApiResponse<DeviceRegisterCodeResult>? {
                return IotCoreManager.getApi()
                    .createDeviceRegisterCode()
                    .flowOn<ApiResponse<DeviceRegisterCodeResult>?>(Dispatchers.IO)
                    .catch {
                        // 直接返回 null 表示失败
                        emit(null)
                    }
                    .firstOrNull()  // 返回单个结果，失败为 null
            }
            // If every attempt fails, result stays empty, so the callback receives the JSON of an
            // empty map.
            val result: MutableMap<String, String> = LinkedHashMap()
            // Counts attempts. For example, three failures run as fetch (count 1), retry (count
            // 2), retry (count 3), then stop, with no pause between attempts.
            var requestCount = 1
            // 首次请求
            var apiResponse: ApiResponse<DeviceRegisterCodeResult>? = fetch()

            while (true) {
                // A response counts as success only with code 2000 and a non-empty register_code,
                // which the double-bang access below relies on.
                val isSuccess = apiResponse != null &&
                        apiResponse.code == 2000 &&
                        !apiResponse.data?.register_code.isNullOrEmpty()

                if (isSuccess) {
                    result["register_code"] = apiResponse!!.data!!.register_code.orEmpty()
                    break
                }

                if (requestCount >= 3) {
                    break
                }

                requestCount++
                apiResponse = fetch()
            }

            // 最终输出
            callback(JsonConvertUtil.convertToJson(result))
        }

    }

    /**
     * Passes the Boolean from refreshMqttEndPoint to block inside the owner's lifecycleScope.
     */
    fun launchRefreshMqttEndPoint(lifecycleOwner: LifecycleOwner, block: (Any?) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            block(refreshMqttEndPoint())
        }
    }
}
