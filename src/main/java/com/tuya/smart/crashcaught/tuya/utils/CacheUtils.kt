/*
 * Keeps two rolling histories of crash timestamps, one for main-thread crashes and one for
 * worker-thread crashes, each stored as a JSON array of strings under its own key in global
 * preferences. The add functions read the array, drop the oldest entry once the cap is reached and
 * write the array back. The check functions read the same array and report whether a full history
 * spans less than ten minutes. The cap is 3 entries for the main thread and 6 for worker threads,
 * and the check only fires when the size it tests equals that cap.
 */
package com.tuya.smart.crashcaught.tuya.utils

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.common.utils.L
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

private const val TAG = "CacheUtils"
private const val KEY_CRASH_TIME_MAIN_THREAD = "key_crash_time_main_thread"
private const val KEY_CRASH_TIME_WORK_THREAD = "key_crash_time_work_thread"

fun addMainThreadCrashTime(time: Long) {
    try {
        var crashTimeList = JSON.parseArray(
            getMainThreadCacheCrashTime(),
            String::class.java
        )
        if (crashTimeList == null) {
            crashTimeList = ArrayList()
        }
        // Dropping index 0 before appending keeps at most three entries, oldest first; e.g. [t1,
        // t2, t3] plus t4 becomes [t2, t3, t4].
        if (crashTimeList.size >= 3) {
            crashTimeList.removeAt(0)
        }
        crashTimeList.add(time.toString())
        L.i(TAG, "main thread crash time:  $time")
        val crashTimeString = JSON.toJSONString(crashTimeList)
        setMainThreadCacheCrashTime(crashTimeString)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun addWorkThreadCrashTime(time: Long) {
    try {
        var crashTimeList = JSON.parseArray(
            getWorkThreadCacheCrashTime(),
            String::class.java
        )
        if (crashTimeList == null) {
            crashTimeList = ArrayList()
        }
        // Same rolling rule as the main-thread list, with a cap of six entries.
        if (crashTimeList.size >= 6) {
            crashTimeList.removeAt(0)
        }
        crashTimeList.add(time.toString())
        L.i(TAG, "work thread crash time:  $time")
        val crashTimeString = JSON.toJSONString(crashTimeList)
        setWorkThreadCacheCrashTime(crashTimeString)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns true only when exactly three times are stored and the oldest is under 600,000 ms old;
 * missing data and parse failures return false.
 */
fun isMainThreadCrashTooMuch(): Boolean {
    try {
        val crashTimeList: MutableList<String>? = JSON.parseArray(
            getMainThreadCacheCrashTime(),
            String::class.java
        )
        if (crashTimeList == null) {
            return false
        }
        if (crashTimeList.size == 3) {
            val firstTime = crashTimeList[0].toLong()
            // 5 * 60 * 2000 = 600,000 ms, i.e. 10 minutes; e.g. if the oldest of three crashes
            // happened 9 minutes ago, 540,000 < 600,000, so the result is true.
            if (System.currentTimeMillis() - firstTime < 5L * 60 * 2000) {
                L.i(TAG, "main thread crash too much within 10 min")
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    L.i(TAG, "main thread crash times not arrive max num")
    return false
}

fun isWorkThreadCrashTooMuch(): Boolean {
    try {
        val crashTimeList: MutableList<String>? = JSON.parseArray(
            getWorkThreadCacheCrashTime(),
            String::class.java
        )
        if (crashTimeList == null) {
            return false
        }
        // Six entries means the worker cap has been reached; the same 600,000 ms window is then
        // applied to the oldest entry.
        if (crashTimeList.size == 6) {
            val firstTime = crashTimeList[0].toLong()
            if (System.currentTimeMillis() - firstTime < 5L * 60 * 2000) {
                L.i(TAG, "work thread crash too much within 10 min")
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    L.i(TAG, "work thread crash times not arrive max num")
    return false
}


fun getMainThreadCacheCrashTime(): String {
    return PreferencesGlobalUtil.getString(
        KEY_CRASH_TIME_MAIN_THREAD
    )
}

fun getWorkThreadCacheCrashTime(): String {
    return PreferencesGlobalUtil.getString(
        KEY_CRASH_TIME_WORK_THREAD
    )
}

fun setMainThreadCacheCrashTime(cacheCrashTime: String) {
    PreferencesGlobalUtil.set(
        KEY_CRASH_TIME_MAIN_THREAD, cacheCrashTime
    )
}

fun setWorkThreadCacheCrashTime(cacheCrashTime: String) {
    PreferencesGlobalUtil.set(
        KEY_CRASH_TIME_WORK_THREAD, cacheCrashTime
    )
}
