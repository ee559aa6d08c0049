/*
 * Wraps device-pairing calls in one singleton: HTTP device endpoints through DeviceApiHelper that
 * return Flows, and middle-service routes through YRMiddleServiceManager, whose callbacks are
 * turned into suspend functions with suspendCoroutine or handed to caller blocks. Every
 * middle-service reply becomes a TaskResult whose code is "SUCCESS" when the reply code is 1000
 * and "ERROR" otherwise, and the Flow wrappers turn that code into booleans. The polling flows and
 * the countdown share SCANNING_TIME_LIMIT, measured from a start time the caller supplies, so they
 * agree when given the same start.
 */
package com.mivizo.xconfignet.repository

import androidx.lifecycle.LifecycleOwner

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.bean.P2PConnectionInfo
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TaskResult
import com.dorbevo.home.platformbridge.xmessage.webapi.BindDevice
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.DeviceBindStatusResult
import com.mivizo.xconfignet.webapi.DeviceBindingBody
import com.mivizo.xconfignet.webapi.UpdateDeviceNameBody
import com.google.gson.reflect.TypeToken

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

object PairRepository {

    /**
     * Time budget in seconds, read on every retry decision and countdown; since it is a public
     * var, changing it moves the deadline of any polling already running.
     */
    var SCANNING_TIME_LIMIT = 180

    fun bindDevice(uuid: String): Flow<YRApiResponse<Any>> =
        DeviceApiHelper.deviceApi.bindDevice(DeviceBindingBody(uuid))

    /**
     * Resumes with ("SUCCESS", true) only for reply code 1000 and ("ERROR", false) otherwise; null
     * comes back only when requestAsync throws before its callback is registered.
     */
    internal suspend fun renameTyDevice(params: Map<String, Any>): TaskResult<Boolean>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxtuya/renamedevice",
                params
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository renameTyDevice rsp $rsp")
                // A null reply counts as failure, because null == 1000 is false.
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        success
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    internal suspend fun removeTyDevice(params: Map<String, Any?>): TaskResult<Boolean>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxtuya/removedevice",
                params
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository removeTyDevice rsp $rsp")
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        success
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * Each attempt sends a fresh getDeviceBindStatus request. Any exception, whether a network
     * error or null data, is retried at once with no delay while the elapsed time is under the
     * limit. Example: limit 180 and start 10_000 ms, so retries go on until the clock reaches
     * 190_000 ms. The next failure then reaches catch, which logs it and completes without
     * emitting, so a collector calling first() gets NoSuchElementException.
     */
    internal fun retryQueryBindingState(startRetryTime: Long): Flow<DeviceBindStatusResult> = flow {
        val response = DeviceApiHelper.deviceApi.getDeviceBindStatus().first()
        // A missing binding state throws so that the query is retried
        emit(checkNotNull(response.data))
    }.retryWhen { _, _ ->
        System.currentTimeMillis() - startRetryTime < SCANNING_TIME_LIMIT * 1000L
    }.catch {
        YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository retryQueryBindingState error $it")
    }

    /**
     * Same retry window as retryQueryBindingState, but a device that is found and not online
     * (online != 1) also fails check and is queried again.
     */
    internal fun retryQueryBindingUntilOnline(uuid: String, startRetryTime: Long): Flow<BindDevice> = flow {
        val response = DeviceApiHelper.deviceApi.getDeviceInfo(uuid).first()
        val device = checkNotNull(response.data)
        // Keep retrying until the device reports online
        check(device.online == 1)
        emit(device)
    }.retryWhen { _, _ ->
        System.currentTimeMillis() - startRetryTime < SCANNING_TIME_LIMIT * 1000L
    }.catch {
        YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository retryQueryBindingUntilOnline error $it")
    }

    fun updateDeviceName(deviceId: String, name: String): Flow<YRApiResponse<Any>> =
        DeviceApiHelper.deviceApi.updateDeviceName(UpdateDeviceNameBody(deviceId, name))

    /**
     * Emits a single snapshot of the remaining seconds; callers must collect again for a new
     * value. Example: 45_500 ms elapsed gives 45 by integer division, so it emits 135; any time
     * past the limit emits 0.
     */
    fun queryNetSpotStatus(startQueryTime: Long): Flow<Int> = flow {
        val elapsedSeconds = (System.currentTimeMillis() - startQueryTime) / 1000
        emit((SCANNING_TIME_LIMIT - elapsedSeconds).coerceAtLeast(0).toInt())
    }

    /**
     * Emits one result, marked timeOver when the polls ran out of time. A failure on the way emits
     * an empty ScanningResult().
     */
    fun startScanning(): Flow<ScanningResult> = flow {
        // Exceptions thrown upstream here are swapped for one empty ScanningResult, while
        // exceptions thrown inside the collector's own code are not caught.
        collectScanning()
    }.catch {
        emit(ScanningResult())
    }

    fun updateTyDeviceName(uuid: String, name: String): Flow<Boolean> = flow {
        // The middle-service route reads the device from the "uuid" key and the new name from the
        // "name" key.
        val result = renameTyDevice(mutableMapOf<String, Any>().apply {
            this["uuid"] = uuid
            this["name"] = name
        })
        // A null TaskResult, from requestAsync throwing, yields false just like an "ERROR" reply.
        emit(result?.code == "SUCCESS")
    }.catch {
        emit(false)
    }

    fun removeTyDevice(uuid: String): Flow<Boolean> = flow {
        // A map argument makes this call resolve to the internal Map overload, not to this String
        // function.
        val result = removeTyDevice(mutableMapOf<String, Any>().apply {
            this["uuid"] = uuid
        })
        emit(result?.code == "SUCCESS")
    }.catch {
        emit(false)
    }

    fun startNetSpotScanning(ssid: String, password: String): Flow<Boolean> = flow {
        // The credentials are serialized into one JSON command; if conversion returns null, an
        // empty string is sent instead.
        val cmd = JsonConvertUtil.convertToJson(mutableMapOf<String, Any>().apply {
            this["ssid"] = ssid
            this["password"] = password
        }) ?: ""
        // This flow has no catch, so an exception from sendCmd reaches the collector.
        val result = sendCmd(cmd)
        emit(result?.code == "SUCCESS")
    }

    /**
     * The token is parsed from the raw reply with parseString even when the code is "ERROR", so
     * callers should check the code as well.
     */
    private suspend fun queryActivatorToken(homeId: Long): TaskResult<String>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxtuya/query_activator_token",
                mutableMapOf<String, Any>().apply { this["homeId"] = homeId }
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository queryActivatorToken rsp $rsp")
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        DataFormatUtil.parseString(rsp?.responsed)
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * A two-step lookup: first the home id, then the activator token for that id. Emits null when
     * the home id query fails or yields no id; otherwise emits whatever token came back, which may
     * itself be null.
     */
    fun queryActivatorToken(): Flow<String?>  = flow {
        val queryHomeIdRsp = queryHomeId()
        if (queryHomeIdRsp?.code == "SUCCESS" && queryHomeIdRsp.result != null) {
            val homeId = queryHomeIdRsp.result ?: 0L
            val activatorTokenRsp = queryActivatorToken(homeId)
            emit(activatorTokenRsp?.result)
        } else {
            emit(null)
        }
    }

    /**
     * The subscription is bound to lifecycleOwner. On success with a String payload, block gets
     * the payload decoded as a JSON map; any other reply gives a null result. block(null) means
     * listening threw.
     */
    fun startTyPair(lifecycleOwner: LifecycleOwner, params: Map<String, Any>, block: (TaskResult<Map<String, Any>>?) -> Unit) {
        try {
            YRMiddleServiceManager.listening(
                "yrcx://yrxtuya/startpair",
                lifecycleOwner,
                params
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository startTyPair rsp $rsp")
                val success = rsp?.code == 1000
                // 数据定义为一个 Json 格式的数据
                val result = if (success && rsp.responsed is String) {
                    JsonConvertUtil.convertData(rsp.responsed as? String, object : TypeToken<Map<String, Any>>() {})
                } else {
                    null
                }
                block(TaskResult(if (success) "SUCCESS" else "ERROR", result))
            }
        } catch (e: Exception) {
            block(null)
        }
    }

    /**
     * The result is always null; callers can only tell success apart through the code.
     */
    fun stopTyPair(lifecycleOwner: LifecycleOwner, params: Map<String, Any>, block: (TaskResult<Any>?) -> Unit) {
        try {
            YRMiddleServiceManager.listening(
                "yrcx://yrxtuya/stoppair",
                lifecycleOwner,
                params
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository stopTyPair rsp $rsp")
                val success = rsp?.code == 1000
                block(TaskResult(if (success) "SUCCESS" else "ERROR", null))
            }
        } catch (e: Exception) {
            block(null)
        }
    }

    /**
     * Resumes with the parsed Long home id, or null if requestAsync throws; queryActivatorToken
     * requires both "SUCCESS" and a non-null result.
     */
    suspend fun queryHomeId(): TaskResult<Long>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrplatformbridge/query_home_id",
                mutableMapOf()
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository queryHomeId rsp $rsp")
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        DataFormatUtil.parseLong(rsp?.responsed)
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * The rename response is awaited with first() and then ignored. An exception from it
     * propagates, because there is no catch here. After the rename, emits uuid once the device
     * reports online inside a window that starts now; if the window expires, it completes without
     * emitting.
     */
    fun uploadNameAndConnection(uuid: String, name: String): Flow<String> = flow {
        updateDeviceName(uuid, name).first()
        emitAll(retryQueryBindingUntilOnline(uuid, System.currentTimeMillis()).map { uuid })
    }

    /**
     * The command goes under the "cmd" key, and the raw reply payload is returned as the result,
     * with no parsing.
     */
    suspend fun sendCmd(cmd: String): TaskResult<Any>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxipc/sendcmd",
                mutableMapOf<String, Any>().apply {
                    this["cmd"] = cmd
                }
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository sendCmd rsp $rsp")
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        rsp?.responsed
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * The connection info is serialized to JSON and sent under "extra", with an empty string if
     * conversion returns null; this route logs nothing.
     */
    suspend fun startP2PConnection(info: P2PConnectionInfo): TaskResult<Any>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxipc/startp2pconnection",
                mutableMapOf<String, Any>().apply {
                    this["extra"] =
                        JsonConvertUtil.convertToJson(info) ?: ""
                }
            ) { rsp ->
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        rsp?.responsed
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * Resumes with the raw reply payload under the usual code-1000 rule, or null if requestAsync
     * throws.
     */
    suspend fun removeP2PConnection(uuid: String): TaskResult<Any>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxipc/removep2pconnection",
                mutableMapOf<String, Any>().apply {
                    this["uuid"] = uuid
                }
            ) { rsp ->
                YRLog.i(PairRepository.javaClass.name, "-->> debug PairRepository removeP2PConnection rsp $rsp")
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        rsp?.responsed
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }

    /**
     * Uses the same code mapping as removeP2PConnection; the payload is passed through unparsed,
     * so its meaning is left to the caller.
     */
    suspend fun checkP2PConnection(uuid: String): TaskResult<Any>? = suspendCoroutine {
        try {
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxipc/checkp2pconnection",
                mutableMapOf<String, Any>().apply {
                    this["uuid"] = uuid
                }
            ) { rsp ->
                val success = rsp?.code == 1000
                it.resume(
                    TaskResult(
                        if (success) "SUCCESS" else "ERROR",
                        rsp?.responsed
                    )
                )
            }
        } catch (e: Exception) {
            it.resume(null)
        }
    }
}
