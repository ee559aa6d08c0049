/*
 * Starts and finishes activities while applying a transition chosen by one of the ANIMATE
 * constants, which are handed to ActivityUtils.overridePendingTransition. Each variant first
 * starts the target, then optionally finishes the caller, and only then sets the transition.
 * Android applies an overridden transition to the start or finish that has just been requested. A
 * null activity or fragment makes the call a no-op.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.tuyasmart.stencil.utils.ActivityUtils

object SceneActivityUtil {

    /**
     * These values are passed unchanged to ActivityUtils.overridePendingTransition, so they must
     * match the codes it accepts.
     */
    const val ANIMATE_FORWARD = 0

    const val ANIMATE_BACK = 1

    const val ANIMATE_EASE_IN_OUT = 2

    const val ANIMATE_SLIDE_TOP_FROM_BOTTOM = 3

    const val ANIMATE_SLIDE_BOTTOM_FROM_TOP = 4

    const val ANIMATE_SCALE_IN = 5

    const val ANIMATE_SCALE_OUT = 6

    const val ANIMATE_NONE = -1

    fun startActivity(activity: Activity?, intent: Intent?, animateType: Int, finishLastActivity: Boolean) {
        if (activity == null) {
            return
        }
        activity.startActivity(intent)
        if (finishLastActivity) {
            activity.finish()
        }
        ActivityUtils.overridePendingTransition(activity, animateType)
    }

    fun startActivityForResult(activity: Activity?, intent: Intent?,
                               launcher: ActivityResultLauncher<Intent>?,
                               animateType: Int, finishLastActivity: Boolean) {
        if (activity == null) {
            return
        }
        // A null launcher skips the launch but still finishes the caller when requested and
        // applies the transition.
        launcher?.launch(intent)
        if (finishLastActivity) {
            activity.finish()
        }
        ActivityUtils.overridePendingTransition(activity, animateType)
    }

    fun startActivityForResult(activity: Activity?, intent: Intent?, backCode: Int,
                               animateType: Int, finishLastActivity: Boolean) {
        if (activity == null) {
            return
        }
        activity.startActivityForResult(intent, backCode)
        if (finishLastActivity) {
            activity.finish()
        }
        ActivityUtils.overridePendingTransition(activity, animateType)
    }

    fun startActivityForResult(fragment: Fragment?, intent: Intent?, backCode: Int, animateType: Int) {
        if (fragment == null) {
            return
        }
        fragment.startActivityForResult(intent, backCode)
        // fragment.activity is null when the fragment is detached, and it is passed on as it is.
        ActivityUtils.overridePendingTransition(fragment.activity, animateType)
    }

    /**
     * Shortcut that always uses ANIMATE_BACK after finishing.
     */
    fun back(activity: Activity) {
        activity.finish()
        ActivityUtils.overridePendingTransition(activity, ANIMATE_BACK)
    }

    fun back(activity: Activity, animateType: Int) {
        activity.finish()
        ActivityUtils.overridePendingTransition(activity, animateType)
    }
}
