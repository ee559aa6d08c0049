/*
 * Bridges device activator callbacks to the home page. Added devices or room changes are reported
 * to the device service and then trigger a home data cache update. A request to open a device
 * panel is posted to the block's handler with a 400 ms delay.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.homepage.api.log

internal class ActivatorListener(
    val block: HomeActivatorBlock
) : ITuyaDeviceActiveListener {
    override fun onDevicesAdd(devIds: MutableList<String>?) {
        log("HomeActivatorBlock", "onDevicesAdd")
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)
            ?.onDevicesAdd(devIds, false)
        block.updateCache()
    }

    override fun onRoomDataUpdate() {
        log("HomeActivatorBlock", "onRoomDataUpdate")
        MicroContext.findServiceByInterface<AbsDeviceService>(AbsDeviceService::class.java.name)
            ?.onDevicesAdd(ArrayList(), true)
        block.updateCache()
    }

    override fun onOpenDevicePanel(devId: String?) {
        block.handler.postDelayed({
            block.handleConfigEvent(devId, null)
        }, 400)
    }
}
