/*
 * Logs the name of the lifecycle trigger and nothing else. It never calls proceed on the chain it
 * receives, so no filtrator placed after it would run. RealDispatcher appends it last, where it
 * closes the chain.
 */
package com.tuya.smart.homepage.trigger.chain

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum

/**
 * 仅用来打印log
 */
class EndChainLogFiltrator(private val trigger: FragmentLifecycleEnum) : Filtrator {

    companion object {
        private const val TAG = "LogFiltrator"
    }

    /**
     * Because this returns without proceeding, the chain built for the index past the end of the
     * list is never proceeded, and its AssertionError is never reached.
     */
    override fun filter(chain: Filtrator.Chain?) {
        when (trigger) {
            FragmentLifecycleEnum.ON_ATTACH -> L.d(TAG, "ON_ATTACH")
            FragmentLifecycleEnum.ON_CREATE -> L.d(TAG, "ON_CREATE")
            FragmentLifecycleEnum.ON_CREATE_VIEW -> L.d(TAG, "ON_CREATE_VIEW")
            FragmentLifecycleEnum.ON_VIEW_CREATED -> L.d(TAG, "ON_VIEW_CREATED")
            FragmentLifecycleEnum.ON_ACTIVITY_CREATED -> L.d(TAG, "ON_ACTIVITY_CREATED")
            FragmentLifecycleEnum.ON_START -> L.d(TAG, "ON_START")
            FragmentLifecycleEnum.ON_RESUME -> L.d(TAG, "ON_RESUME")
            FragmentLifecycleEnum.ON_PAUSE -> L.d(TAG, "ON_PAUSE")
            FragmentLifecycleEnum.ON_STOP -> L.d(TAG, "ON_STOP")
            FragmentLifecycleEnum.ON_DESTROY_VIEW -> L.d(TAG, "ON_DESTROY_VIEW")
            FragmentLifecycleEnum.ON_DESTROY -> L.d(TAG, "ON_DESTROY")
            FragmentLifecycleEnum.ON_DETACH -> L.d(TAG, "ON_DETACH")
            else -> L.d(TAG, " nothing")
        }
    }
}
