/*
 * Handles errors in the device-binding flow by emitting null to the collector, whatever the
 * throwable.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.lib.yriotcore.webapi.DeviceRegisterResult

import kotlinx.coroutines.flow.FlowCollector

private suspend fun bindDevicesErrorHandler(
    collector: FlowCollector<List<DeviceRegisterResult>?>,
    e: Throwable
) {
    collector.emit(null)
}
