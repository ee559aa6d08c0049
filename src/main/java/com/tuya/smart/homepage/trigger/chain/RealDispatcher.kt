/*
 * Runs a fragment lifecycle event through a filter chain that starts at index 0. The chain holds
 * the filtrators LifecycleListenerManager gives for this activity, fragment and trigger, followed
 * by the log filtrator.
 */
package com.tuya.smart.homepage.trigger.chain

import android.app.Activity

import androidx.fragment.app.Fragment

import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum
import com.tuya.smart.homepage.trigger.manager.LifecycleListenerManager

class RealDispatcher(private val activity: Activity, private val fragment: Fragment) : IDispatcher {

    private fun doWithInterceptorChain(trigger: FragmentLifecycleEnum) {
        val filtrators = mutableListOf<Filtrator>()
        filtrators.addAll(LifecycleListenerManager.Initializer.INSTANCE.toFiltrators(activity, fragment, trigger))
        // Appending this keeps the list non-empty, so the first proceed never hits the end-of-list
        // AssertionError.
        filtrators.add(EndChainLogFiltrator(trigger))
        val chain = RealFiltratorChain(
            filtrators, 0
        )
        chain.proceed()
    }

    override fun dispatch(trigger: FragmentLifecycleEnum) {
        doWithInterceptorChain(trigger)
    }

}
