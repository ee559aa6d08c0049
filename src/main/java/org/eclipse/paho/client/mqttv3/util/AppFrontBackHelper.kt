/*
 * Reports when the registered application's started activities go from none to at least one,
 * through onFront, and from some back to none, through onBack. registerLifeCycle moves the single
 * lifecycle callback onto a new application. Each callback reads the listener when it fires, so
 * setting it later still takes effect.
 */
package org.eclipse.paho.client.mqttv3.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AppFrontBackHelper {

    var application: Application? = null
        private set

    var mOnAppStatusListener: OnAppStatusListener? = null

    var TAG = this.javaClass.simpleName

    fun registerLifeCycle(application: Application?) {
        if (application == null){
            return
        }
        // Removing the callback from the previous application first keeps it registered only once,
        // so starts are not counted twice.
        unregisterLifeCycle()
        this.application = application
        application.registerActivityLifecycleCallbacks(liftCycleCallback)
    }

    fun unregisterLifeCycle() {
        application?.unregisterActivityLifecycleCallbacks(liftCycleCallback)
    }

    private val liftCycleCallback = object : Application.ActivityLifecycleCallbacks{
        // Started minus stopped activities. If B starts before A stops, the count goes 1→2→1, so
        // neither callback fires.
        private var activityStartCount: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {
            activityStartCount++
            if (activityStartCount == 1) {
                mOnAppStatusListener?.onFront()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            activityStartCount--
            if (activityStartCount == 0) {
                mOnAppStatusListener?.onBack()
            }
        }

    }

    fun setOnAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        mOnAppStatusListener = onAppStatusListener
    }

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }

}
