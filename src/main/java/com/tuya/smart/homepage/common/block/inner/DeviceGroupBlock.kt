/*
 * Opens the panel of a newly created device group when a GroupDeviceJumpEventModel arrives, while
 * run does nothing. Each event stores the group id and restarts a one-second delayed runner, so a
 * burst of events opens only the last group.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.common.block.base.BaseEventBusLogicBlock
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuyasmart.stencil.event.type.GroupDeviceJumpEventModel

class DeviceGroupBlock(private val activity: Activity, lifecycleOwner: LifecycleOwner) :
    BaseEventBusLogicBlock(lifecycleOwner, "device_group_created") {

    private val panelCallerService: AbsPanelCallerService? by lazy {
        MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
    }

    /**
     * The handler uses the main looper, so the panel opens on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // Opens the panel of the most recently created group
    private val runner by lazy {
        Runnable { panelCallerService?.goPanelWithCheckAndTip(activity, gid) }
    }
    /**
     * The runner reads this value when it fires, not when it is posted, so the latest event's id
     * wins.
     */
    private var gid = 0L

    override fun run(t: Bundle?) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops a runner that is still pending, so no panel opens after the owner is destroyed.
        handler.removeCallbacks(runner)
    }

    override fun onPause(owner: LifecycleOwner) {
        panelCallerService?.cancel()
    }

    fun onEvent(event: GroupDeviceJumpEventModel) {
        log("DeviceGroupBlock", "receive group created event")
        gid = event.groupId
        handler.removeCallbacks(runner)
        handler.postDelayed(runner, 1000)
    }
}
