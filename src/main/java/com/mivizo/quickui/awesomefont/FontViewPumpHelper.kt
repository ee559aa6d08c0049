/*
 * Applies a typeface loaded from assets to every TextView in an activity's view tree each time
 * that activity starts. configViewPump loads the typeface. On its first call only, it also
 * registers activity lifecycle callbacks on the application. Later calls just replace the typeface
 * that the next onActivityStarted applies. When loading fails, the typeface becomes null and
 * started activities are left as they are.
 */
package com.mivizo.quickui.awesomefont

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dylanc.longan.application
import com.mivizo.logger.YRLog

/**
 * Sets the app's font: once configured, the text of every screen that comes to the front is
 * shown in the font file at the given assets path.
 */
object FontViewPumpHelper {

    /**
     * Shared by configViewPump and the registered callback; the callback reads it anew on every
     * start.
     */
    private var typeface: Typeface? = null
    /**
     * Keeps repeated configViewPump calls from registering another set of callbacks that would
     * apply the font again.
     */
    private var registered = false

    fun configViewPump(fontAssetsPath: String) {
        typeface = try {
            Typeface.createFromAsset(application.assets, fontAssetsPath)
        } catch (e: RuntimeException) {
            YRLog.e("FontViewPumpHelper", "cannot load font $fontAssetsPath: $e")
            null
        }
        if (!registered) {
            registered = true
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityStarted(activity: Activity) {
                    // Only views already in the tree when the activity starts are changed; views
                    // added later keep their own typeface until the next start.
                    typeface?.let { applyTypeface(activity.window.decorView, it) }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
    }

    private fun applyTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            // Button and EditText extend TextView, so they take the typeface here too.
            view.typeface = typeface
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}
