/*
 * Opens a device control panel for a gateway id and feeds panel-open requests from bus events and
 * the device activator back through the home block executor. onCreate registers an
 * ActivatorListener with the activator manager, and onDestroy clears it. Events and listener
 * callbacks go through handleConfigEvent, which packs the id and extras into a bundle and executes
 * the block registered under this block's own name. updateCache asks the "home_data" block to
 * refresh its cache.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.common.block.base.BaseEventBusLogicBlock
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel

class HomeActivatorBlock(private val activity: FragmentActivity) :
    BaseEventBusLogicBlock(activity, "DevControlPanelEventModel") {

    private val panelCallerService by lazy {
        MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
    }

    /**
     * Handler() binds to the looper of the thread that first reads this; ActivatorListener uses it
     * for delayed panel opens.
     */
    internal val handler by lazy { Handler() }

    private val activatorListener by lazy { ActivatorListener(this) }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        TuyaDeviceActivatorManager.setListener(activatorListener)
    }

    override fun run(args: Bundle?) {
        L.d("DeviceControlBlock", "open panel")
        // The gateway id is read from "_gwId_", the key handleConfigEvent writes, and the whole
        // bundle is passed along as well.
        panelCallerService.goPanelWithCheckAndTip(
            activity,
            args?.getString("_gwId_"),
            args
        )
    }

    /**
     * Called with each DevControlPanelEventModel event; it forwards the event's id and extras.
     */
    fun onEventMainThread(event: DevControlPanelEventModel) {
        handleConfigEvent(event.gwId, event.extraInfo)
    }

    internal fun handleConfigEvent(gwId: String?, extra: Bundle?) {
        L.d("DeviceControlBlock", "receive control event => $gwId")
        val executor =
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        executor?.executeBlock(
            "DevControlPanelEventModel",
            Bundle().apply {
                putString("_gwId_", gwId)
                // Extras are copied after the id, so an "_gwId_" entry in extras overrides the
                // gwId argument.
                extra?.let {
                    this.putAll(it)
                }
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clears the global listener so the activator manager no longer calls into this block
        // after destroy.
        TuyaDeviceActivatorManager.setListener(null)
    }

    internal fun updateCache() {
        val executor =
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        // Sends action "update_cache", which HomeDataBlock.run handles by refreshing its data hub.
        executor?.executeBlock(
            "home_data",
            Bundle().apply {
                putString("action", "update_cache")
            }
        )
    }
}
