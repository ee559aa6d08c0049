// Stand-in for Longan (com.dylanc.longan, not served here): the application the app hands in; setting it starts the activity stack.
@file:JvmName("ApplicationKt")

package com.dylanc.longan

import android.app.Application

private var currentApplication: Application? = null

/**
 * Set once by the application's onCreate. From then on every activity it creates is tracked for
 * [topActivity] and [activityList].
 */
var application: Application
    get() = checkNotNull(currentApplication) { "application is not set yet" }
    set(value) {
        if (currentApplication !== value) {
            currentApplication?.unregisterActivityLifecycleCallbacks(ActivityStack)
            value.registerActivityLifecycleCallbacks(ActivityStack)
        }
        currentApplication = value
    }
