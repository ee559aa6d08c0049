/*
 * Runs device pairing for the UI. It launches repository scanning and pairing calls in
 * viewModelScope and reports each outcome as a ScopeTaskResult in a LiveData that the caller
 * passes in. A shared counter job advances starPairCount once per second while a scan runs.
 * startPairDevice and startTyPair start that counter, and the Ty pairing callback stops it.
 * NetSpot pairing goes on to a status query once the start call yields true, and
 * netSpotStatusIsQuerying guards that step.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.repository.PairRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

class PairViewModel : CfgnwViewModel() {

    /**
     * Seconds elapsed in the current counting run. It is set to 0 at each start and posted from
     * the IO dispatcher as the count rises.
     */
    var starPairCount: MutableLiveData<Int> = MutableLiveData()
    private var startPairCountJob: Job? = null
    fun startPairCounting() {
        // Cancels any running counter so that only one job writes starPairCount. The reset below
        // uses setValue, so callers must be on the main thread.
        stopPairCounting()
        starPairCount.value = 0
        startPairCountJob = viewModelScope.launch {
            var starPairCountTemp: Int = 0
            // Counts once per second until the scanning time limit is reached
            flow {
                // Example with a limit of 3. Attempt 1 posts 1 and throws, retry waits 1 s,
                // attempt 2 posts 2 and throws, and attempt 3 posts 3 and emits. Only limit minus
                // 1 throws happen, so they stay within the retry budget.
                starPairCountTemp++
                starPairCount.postValue(starPairCountTemp)
                if (starPairCountTemp < PairRepository.SCANNING_TIME_LIMIT) {
                    throw Exception("retry")
                }
                emit(starPairCountTemp)
            }.retry(retries = PairRepository.SCANNING_TIME_LIMIT.toLong()) { e ->
                delay(1000)
                true
            }.flowOn(Dispatchers.IO).catch {
                emit(starPairCountTemp)
            }.collect {
            }
        }
    }


    /**
     * Cancelling leaves starPairCount at its last posted value.
     */
    fun stopPairCounting() {
        if (startPairCountJob?.isActive == true) {
            startPairCountJob?.cancel()
        }
    }

    /**
     * NetSpot配网逻辑
     */
    var netSpotStatusIsQuerying = false
    fun startNetSpotPair(ssid: String, password: String, pairLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>, queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>) {
        // Cleared on each start so that a new run can trigger its own status query.
        netSpotStatusIsQuerying = false
        runScopeTask(viewModelScope, pairLoadingState, {
            PairRepository.startNetSpotScanning(ssid, password)
        }, {
            // Only the first true result starts the status query. A null or false result just
            // reports false.
            if (!netSpotStatusIsQuerying && it == true) {
                netSpotStatusIsQuerying = true
                startQueryNetSpotStatus(queryLoadingState)
            }
            ScopeTaskResult<Boolean>().apply {
                state = "SUCCESS"
                data = it ?: false
            }
        })
    }

    fun startPairDevice(loadingState: MutableLiveData<ScopeTaskResult<ScanningResult>>) {
        startPairCounting()
        runScopeTask(viewModelScope, loadingState, {
            PairRepository.startScanning()
        }, {
            YRLog.d(javaClass.name, "-->> debug PairViewModel startPairDevice result $it")
            ScopeTaskResult<ScanningResult>().apply {
                state = "SUCCESS"
                data = it
            }
        })
    }

    /**
     * 查询NetSpot配网状态
     */
    private fun startQueryNetSpotStatus(queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>) {
        viewModelScope.launch {
            // The current time is passed to the repository. Any error in the flow is reported as
            // data 0 with state SUCCESS rather than as an error state. Each emitted value replaces
            // queryLoadingState.
            PairRepository.queryNetSpotStatus(System.currentTimeMillis()).flowOn(Dispatchers.IO).catch { emit(0) }.collect {
                queryLoadingState.value = ScopeTaskResult<Int>().apply {
                    state = "SUCCESS"
                    data = it
                }
            }
        }
    }

    fun startQueryToken(queryTokenLoadingState: MutableLiveData<ScopeTaskResult<String>>) {
        runScopeTask(viewModelScope, queryTokenLoadingState, {
            PairRepository.queryActivatorToken()
        }, {
            ScopeTaskResult<String>().apply {
                state = "SUCCESS"
                data = it
            }
        })
    }

    fun startRemoveTyDevice(uuid: String, removeTyDeviceLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>) {
        runScopeTask(viewModelScope, removeTyDeviceLoadingState, {
            PairRepository.removeTyDevice(uuid)
        }, {
            ScopeTaskResult<Boolean>().apply {
                state = "SUCCESS"
                data = it ?: false
            }
        })
    }

    fun startTyPair(lifecycleOwner: LifecycleOwner, params: Map<String, Any>, pairLoadingState: MutableLiveData<ScopeTaskResult<ScanningResult>>) {
        viewModelScope.launch {
            val homeIdTask = flow<Long?> {
                val homeIdResult = PairRepository.queryHomeId()
                if (homeIdResult?.code == "SUCCESS") {
                    emit(homeIdResult.result)
                } else {
                    emit(null)
                }
            }.flowOn(Dispatchers.IO).catch {
                emit(null)
            }
            // A non-SUCCESS code and an exception both yield null here, and null is sent as homeId
            // 0L.
            val homeIdTaskResult = homeIdTask.first()
            // Copies params so that adding homeId does not change the caller's map.
            val mapParams = mutableMapOf<String, Any>()
            mapParams.putAll(params)
            mapParams["homeId"] = homeIdTaskResult ?: 0L
            // The counter starts only after the home id lookup has finished.
            startPairCounting()
            PairRepository.startTyPair(lifecycleOwner, mapParams) {
                // Success needs a SUCCESS code plus both the uuid and producetId keys. A response
                // missing either key is treated as failure: type 3, timeOver set, and state ERROR.
                val isSuccess = it?.code == "SUCCESS" && it.result?.containsKey("uuid") == true && it.result?.containsKey("producetId") == true
                val pairResult = ScanningResult()
                if (isSuccess) {
                    // Pairing succeeded
                    pairResult.type = 1
                    pairResult.uuid = DataFormatUtil.parseParamAsString(it?.result, "uuid")
                    pairResult.productId = DataFormatUtil.parseParamAsString(it?.result, "producetId")
                } else {
                    // Pairing failed
                    pairResult.type = 3
                    pairResult.timeOver = true
                }
                // The counter is stopped on both success and failure before the result is
                // published.
                stopPairCounting()
                pairLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
                    state = if (isSuccess) "SUCCESS" else "ERROR"
                    data = pairResult
                }
            }
        }
    }

    fun stopTyPair(lifecycleOwner: LifecycleOwner, params: Map<String, Any>) {
        PairRepository.stopTyPair(lifecycleOwner, params) {
            it?.code == "SUCCESS"
        }
    }

}
