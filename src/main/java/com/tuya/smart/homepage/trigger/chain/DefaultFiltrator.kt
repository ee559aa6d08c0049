/*
 * Forms one link of a filter chain for a fragment lifecycle event. It calls the listener method
 * that matches the stored trigger with the activity and fragment, then hands control to the rest
 * of the chain. RealDispatcher builds these links and adds a final log link, and
 * RealFiltratorChain steps through them in list order. Each listener therefore runs before the
 * ones placed after it.
 */
package com.tuya.smart.homepage.trigger.chain

import android.app.Activity

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener

class DefaultFiltrator(
    private val activity: Activity,
    private val fragment: Fragment,
    private val listener: ILifecycleListener,
    private val trigger: FragmentLifecycleEnum,
) : Filtrator {

    companion object {
        private const val TAG = "DefaultFiltrator"
    }

    /**
     * A null chain ends the walk after this listener. Otherwise proceed runs the next link, so a
     * listener that throws stops every link after it.
     */
    override fun filter(chain: Filtrator.Chain?) {
        // Triggers with no case here only log, but still proceed.
        when (trigger) {
            FragmentLifecycleEnum.ON_ATTACH -> listener.onFragmentOnAttach(activity, fragment)
            FragmentLifecycleEnum.ON_CREATE -> listener.onFragmentOnCreate(activity, fragment)
            FragmentLifecycleEnum.ON_CREATE_VIEW -> listener.onFragmentOnCreateView(
                activity,
                fragment
            )

            FragmentLifecycleEnum.ON_VIEW_CREATED -> listener.onFragmentOnViewCreated(
                activity,
                fragment
            )

            FragmentLifecycleEnum.ON_ACTIVITY_CREATED -> listener.onFragmentOnActivityCreated(
                activity,
                fragment
            )

            FragmentLifecycleEnum.ON_START -> listener.onFragmentOnStart(activity, fragment)
            FragmentLifecycleEnum.ON_RESUME -> listener.onFragmentOnResume(activity, fragment)
            FragmentLifecycleEnum.ON_PAUSE -> listener.onFragmentOnPause(activity, fragment)
            FragmentLifecycleEnum.ON_STOP -> listener.onFragmentOnStop(activity, fragment)
            FragmentLifecycleEnum.ON_DESTROY_VIEW -> listener.onFragmentDestroyView(
                activity,
                fragment
            )

            FragmentLifecycleEnum.ON_DESTROY -> listener.onFragmentOnDestroy(activity, fragment)
            FragmentLifecycleEnum.ON_DETACH -> listener.onFragmentOnDetach(activity, fragment)
            else -> L.d(TAG, " do nothing")
        }
        chain?.proceed()
    }
}
