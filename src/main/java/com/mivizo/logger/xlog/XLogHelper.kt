package com.mivizo.logger.xlog

import android.content.Context
import android.util.Log

/**
 * Log entry points of the logger module. Every line goes to the Android log; [createBuilder]
 * configures the log file appender.
 */
object XLogHelper {

    fun createBuilder(context: Context): Builder {
        return Builder(context)
    }

    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg.orEmpty())
    }

    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    fun debug(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    fun log(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    fun b(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    fun info(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.orEmpty())
    }

    /**
     * Android's log keeps no buffer of its own, so there is nothing to write out here.
     */
    fun flush(isSync: Boolean) {
    }
}
