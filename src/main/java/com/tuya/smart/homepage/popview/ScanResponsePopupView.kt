/*
 * Popup bound to the device discovery activity. When allowed and the home container is visible, it
 * asks the discover manager to pop the response view and tracks that activity's lifecycle. When
 * not allowed, it starts the automatic scan through the home common logic service instead. The
 * boolean result tells the caller whether this popup counts as shown.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.VisibleContainer

internal class ScanResponsePopupView(fragment: Fragment,
                                     private val canShow: Boolean) :
    ActivityPopupView(fragment, "com.tuya.smart.activator.auto.ui.discover.activity.TyDeviceDiscoverActivity", canShow) {

    override fun isCanShow(): Boolean {
        activity.get()?.run {
            if (canShow) {
                callback?.let { lifecycleCallback ->
                    // The response view only pops while the home container is visible
                    (fragment.get() as? VisibleContainer)?.let {
                        if (it.isContainerVisible) {
                            application.registerActivityLifecycleCallbacks(lifecycleCallback)
                            TuyaDeviceActivatorManager.getDiscoverManager().popResponseView(this)
                            L.d("SceneRecommend", "show response view")
                        }
                    }
                    // Also reached when the fragment is not a VisibleContainer or the container is
                    // hidden, so true comes back even though nothing was registered or popped.
                    return true
                }
            } else {
                // Nothing to show yet: kick off the automatic device scan instead
                val service = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                service?.executeBlock("start_auto_scan", null)
                L.d("SceneRecommend", "start scan")
            }
        }
        // The scan path falls through to here as well, so starting a scan reports false.
        return false
    }
}
