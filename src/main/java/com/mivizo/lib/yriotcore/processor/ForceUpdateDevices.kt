package com.mivizo.lib.yriotcore.processor

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.webapi.ForceUpdateDeviceBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.forceUpdateDevices(
    deviceId: String,
    fixKeyTsl: Boolean,
    fixFakeOnline: Boolean,
    delayTime: Long,
    block: (Map<String, Any?>) -> Unit
) {
    val forceUpdateDeviceBody = ForceUpdateDeviceBody()

    forceUpdateDeviceBody.apply {
        device_id = deviceId
        fix_keytsl = fixKeyTsl
        fix_fake_online = fixFakeOnline
    }

    val forceUpdateFlow = IotCoreManager.getApi().forceUpdateDevices(forceUpdateDeviceBody)
    // Only the upstream request runs on Dispatchers.IO. An upstream error is caught and block
    // gets an empty map, as ForceUpdateDevicesCollector gives it for a response.
    flow<ApiResponse<Any>> {
        // Here this is the flow builder's collector, so each response passes the delay before
        // reaching ForceUpdateDevicesCollector.
        forceUpdateFlow.collect(ForceUpdateDevicesTransformCollector(this, delayTime))
    }
        .flowOn(Dispatchers.IO)
        .catch { block.invoke(mapOf()) }
        .collect(ForceUpdateDevicesCollector(this, block))
}
