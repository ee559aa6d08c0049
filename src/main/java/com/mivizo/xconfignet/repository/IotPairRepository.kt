/*
 * Wraps the device-pairing network calls as a callback and as Kotlin flows.
 * createDeviceRegisterCode gets a binding code through a middle-service route. startScanning then
 * polls the register-result API through retryQueryBindingState every three seconds, until a result
 * arrives or SCANNING_TIME_LIMIT seconds pass, and reduces what it gets to a ScanningResult. The
 * query functions map API responses to their data or to null. The upload functions write the
 * device's "am.name" tag and report the outcome as string codes, without catching request errors.
 */
package com.mivizo.xconfignet.repository

import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.webapi.DeviceRegisterResult
import com.mivizo.lib.yriotcore.webapi.DeviceTagBody
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform

object IotPairRepository {

    /**
     * Seconds; both scanning functions multiply it by 1000 to compare it with elapsed
     * milliseconds, and as a var any change applies to the next check.
     */
    var SCANNING_TIME_LIMIT = 2 * 60
    var BLE_SCANNING_TIME_LIMIT = 60

    //创建绑定码
    fun createDeviceRegisterCode(
        lifecycleOwner: LifecycleOwner,
        callback: (pairingCode: String?) -> Unit
    ) {
        YRMiddleServiceManager.listening(
            "yrcx://yriotcore/create_register_code",
            lifecycleOwner,
            mapOf()
        ) { response ->
            var pairingCode: String? = null
            // On this route 1000 means success: responsed is parsed as a JSON string into a map
            // and register_code is read from it; any other code or a null response leaves
            // pairingCode null.
            if (response?.code == 1000) {
                pairingCode = DataFormatUtil.parseString(response.responsed)
                val map = JsonConvertUtil.convertData<Map<String, Any>>(
                    pairingCode,
                    object : TypeToken<Map<String, Any>>() {})
                pairingCode =
                    DataFormatUtil.parseParamAsString(map, "register_code")
            }
            // The callback is called on every response, with null on failure.
            callback.invoke(pairingCode)
        }
    }

    fun startScanning(): Flow<ScanningResult?> {
        // The catch at the end of this chain means the collector gets either one ScanningResult or
        // null.
        return flow<ScanningResult?> {
            //开始监听
            val startTime = System.currentTimeMillis()
            //循环
            val result = retryQueryBindingState(startTime)
                .first()
                ?.firstOrNull {
                    // If no entry has last_code 2000, result is null and type becomes 0.
                    it.last_code == 2000
                }
            val scanningResult = ScanningResult()
            scanningResult.type = if(result?.last_code == 2000) 1 else 0
            scanningResult.uuid = result?.device_id
            // Measured after polling ends, e.g. with a limit of 120 this is 120000 ms, so 121000
            // ms elapsed gives true; polling can also stop on a code-2000 list with no 2000 entry,
            // giving type 0 and timeOver false.
            scanningResult.timeOver = System.currentTimeMillis() - startTime > SCANNING_TIME_LIMIT * 1000L
            emit(scanningResult)
        }.catch { emit(null) }
    }

    private fun retryQueryBindingState(startRetryTime: Long): Flow<List<DeviceRegisterResult>?> {
        return flow {
            // The inner catch turns a failed request into a null response, which counts as a
            // reason to retry.
            val response = IotCoreManager.getApi().getDeviceRegisterResult()
                .catch { emit(null) }
                .first()
            val isRetry =
                if (System.currentTimeMillis() - startRetryTime > SCANNING_TIME_LIMIT * 1000L) {
                    false
                } else {
                    // Retry unless code is 2000 with a non-empty list, so code 2000 with an empty
                    // list still retries.
                    !(response?.code == 2000 && !response.data.isNullOrEmpty())
                }
            YRLog.d("debug PairRepository retryQueryBindingState isRetry $isRetry")
            if (isRetry) {
                // The thrown exception makes retryWhen run this whole block again, sending a fresh
                // request.
                throw Exception("retry")
            } else {
                emit(response?.data)
            }
        }.retryWhen { cause, attemp ->
            YRLog.d("debug PairRepository retryQueryBindingState cause $cause attemp $attemp")
            if (cause is Exception) {
                // Three seconds between polls, so a 120-second limit allows at most about 40
                // requests.
                delay(3000)
                true
            } else
                false
        }.catch {
            // Causes that are not Exception stop retrying and end as null.
            emit(null)
        }
    }

    fun loadDeviceModelTags(modelId: String, filter: String): Flow<Map<String, Any>?> {
        return IotCoreManager.getApi()
            .getProductModelTag(modelId, filter)
            .transform {
                // Code 2000 is success; its data is emitted even if null.
                if (it?.code == 2000) {
                    emit(it.data)
                } else {
                    emit(null)
                }
            }
            .catch { emit(null) }
    }

    /**
     * One unretried query of the endpoint that retryQueryBindingState polls.
     */
    fun queryDeviceRegisterResult(): Flow<List<DeviceRegisterResult>?> {
        return IotCoreManager.getApi().getDeviceRegisterResult()
            .transform {
                if (it?.code == 2000) {
                    emit(it.data)
                } else {
                    emit(null)
                }
            }
            .catch {
                emit(null)
            }
    }

    //查询APP内反馈的故障产品列表
    fun loadFeedbackProduct(): Flow<YRApiResponse<List<FeedbackProductResult>>> {
        // Returns the raw response flow with no code check or catch.
        return DeviceApiHelper.deviceApi
            .getFeedbackProduct()
    }

    fun uploadName(uuid: String, name: String): Flow<String> {
        return flow<String> {
            val nameBody = DeviceTagBody()
            val data = LinkedHashMap<String, Any>()
            data["am.name"] = name
            nameBody.device_id = uuid
            nameBody.data = data
            // No catch here, so a request exception reaches the collector.
            val response = IotCoreManager.getApi().updateDeviceTag(nameBody)
                .first()
            val result = if (response?.code == 2000)
                "upload_name" else "upload_name_fail"
            emit(result)
        }
    }

    fun uploadNameAndConnection(uuid: String, name: String): Flow<String> {
        return flow<String> {
            val nameBody = DeviceTagBody()
            val data = LinkedHashMap<String, Any>()
            data["am.name"] = name
            nameBody.device_id = uuid;
            nameBody.data = data;
            val response = IotCoreManager.getApi().updateDeviceTag(nameBody)
                .first()
            val result =
                if (response?.code == 2000) {
                    // The P2P check runs only after the name is saved; the ":connect" suffix needs
                    // code "SUCCESS" and a result that parses as true.
                    val connectionResult = PairRepository.checkP2PConnection(uuid)
                    if (connectionResult != null
                        && connectionResult.code == "SUCCESS"
                        && DataFormatUtil.parseBoolean(connectionResult.result)
                    ) {
                        "upload_name:connect"
                    } else
                        "upload_name"
                } else {
                    "upload_name_fail"
                }

            emit(result)
        }
    }
}
