// Stand-in for Longan (com.dylanc.longan, not served here): the stack of live activities, kept from the application's lifecycle callbacks.
@file:JvmName("ActivityKt")

package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

internal object ActivityStack : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** Live activities, oldest first. The list itself is the stack: removing an entry forgets it. */
val activityList: List<Activity> get() = ActivityStack.activities

/** The newest live activity; throws when none is alive. */
val topActivity: Activity
    get() = checkNotNull(ActivityStack.activities.lastOrNull()) { "no activity is alive" }

fun startActivity(intent: Intent) = topActivity.startActivity(intent)

fun startForActivity(intent: Intent) = topActivity.startActivity(intent)

fun finishAllActivities() {
    ActivityStack.activities.toList().forEach { it.finish() }
}

/** Finishes every activity above the newest one of [clazz]; returns false when there is none. */
fun finishToActivity(clazz: Class<out Activity>): Boolean {
    val activities = ActivityStack.activities
    val index = activities.indexOfLast { it.javaClass == clazz }
    if (index < 0) return false
    activities.subList(index + 1, activities.size).toList().forEach { it.finish() }
    return true
}
