/*
 * Refreshes AbsIntelligenceStateService with a null argument each time run is called.
 */
package com.tuya.smart.homepage.common.block.inner

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.intelligence.api.AbsIntelligenceStateService

class EnergyInfoRefreshBlock(lifecycleOwner: LifecycleOwner) :
    BaseLogicBlock(lifecycleOwner, "home_back_from_energy_rn_panel") {

    override fun run(t: Bundle?) {
        log("EnergyInfoRefreshBlock", "refresh after return from energy")
        val systemService =
            MicroContext.findServiceByInterface<AbsIntelligenceStateService>(AbsIntelligenceStateService::class.java.name)
        // When the lookup yields null, the safe call skips the refresh.
        systemService?.refresh(null)
    }


}
