/*
 * Queries the device registration result once on the IO dispatcher and publishes the verdict as a
 * ScanningResult through scanningLoadingState. A query error becomes null and counts as a failed
 * check.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.lib.yriotcore.webapi.DeviceRegisterResult
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.repository.IotPairRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

internal suspend fun IotPairViewModel.applyDeviceRegisterResult(checkType: String) {
    var deviceRegisterResult: DeviceRegisterResult? = null
    var checkResult = false

    val results = IotPairRepository.queryDeviceRegisterResult()
        .flowOn(Dispatchers.IO)
        .catch { emit(null) }
        .first()

    if (results != null) {
        deviceRegisterResult = results.firstOrNull()
        // The check passes only when the first result has last_code 2000 and a non-empty
        // device_id; an empty list fails.
        checkResult = deviceRegisterResult != null && deviceRegisterResult.last_code == 2000 &&
                !deviceRegisterResult.device_id.isNullOrEmpty()
    }

    val scanResult = ScanningResult().apply {
        if (checkResult) {
            type = 1
            uuid = deviceRegisterResult?.device_id
        } else {
            type = 0
            timeOver = true
            // CONTINUE_WHEN_FAIL clears timeOver; any other checkType leaves it true.
            if (checkType == "CONTINUE_WHEN_FAIL") {
                timeOver = false
            }
        }
    }
    // The state is SUCCESS either way; type 1 or 0 carries the outcome.
    scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
        state = "SUCCESS"
        data = scanResult
    }
}
