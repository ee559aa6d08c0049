package com.tuya.smart.homepage.common.block.common.data

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock

/**
 * Dispatches the int stored under [key] in the argument bundle, or 0 without a bundle.
 */
class CommonIntBlock(
        lifecycleOwner: LifecycleOwner,
        blockName: String,
        private val key: String? = null
) : ObservableBaseLogicBlock<Int>(lifecycleOwner, blockName) {

    override fun run(argument: Bundle?) {
        // Bundle.getInt already returns 0 for a missing key, so a null argument and an absent key
        // both dispatch 0.
        dispatchDataChange(argument?.getInt(key) ?: 0)
    }
}
