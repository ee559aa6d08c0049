/*
 * Application-wide activity listener that watches one activity, matched by its full class name,
 * and relays that activity's creation to the show listener and its finishing pause to the dismiss
 * listener. It removes itself on that dismiss, so each registration reports at most one dismiss.
 */
package com.tuya.smart.homepage.popview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener

internal class SimpleActivityLifecycleCallback(private val name: String) : Application.ActivityLifecycleCallbacks {

    var dismissListener: OnPopViewDismissListener? = null
    var showListener: OnPopViewShowListener? = null

    override fun onActivityPaused(activity: Activity) {
        // A pause without finishing, for example when another screen opens on top, is ignored, so
        // dismiss fires only as the activity closes.
        if (activity.javaClass.name == name && activity.isFinishing) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            dismissListener?.onDismiss(false)
            L.d("SceneRecommend", "${activity.javaClass.name} was destroyed")
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the class name is compared, so any instance of that activity created while
        // registered triggers onShow.
        if (activity.javaClass.name == name) {
            L.d("SceneRecommend", "${activity.javaClass.name} is showing")
            showListener?.onShow()
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

}
