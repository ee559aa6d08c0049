package com.mivizo.logger

import com.mivizo.logger.xlog.XLogHelper

/**
 * The app-wide logger. Calls without a tag log under [DEFAULT_TAG]. The nested [a] holds the
 * short level calls the RN bridge and kits use: a = debug, b = error, c = info, d = verbose,
 * e = warning.
 */
object YRLog {

    private const val DEFAULT_TAG = "YRLog"

    object a {
        fun a(tag: String?, msg: String?) = XLogHelper.d(tag, msg)

        fun b(tag: String?, msg: String?) = XLogHelper.e(tag, msg)

        fun c(tag: String?, msg: String?) = XLogHelper.i(tag, msg)

        fun d(tag: String?, msg: String?) = XLogHelper.v(tag, msg)

        fun e(tag: String?, msg: String?) {
            android.util.Log.w(tag, msg.orEmpty())
        }
    }

    fun d(tag: String?, msg: String?) = XLogHelper.d(tag, msg)

    fun d(msg: String?) = XLogHelper.d(DEFAULT_TAG, msg)

    fun debug(tag: String?, msg: String?) = XLogHelper.debug(tag, msg)

    fun log(tag: String?, msg: String?) = XLogHelper.log(tag, msg)

    fun logMessageD(tag: String?, msg: String?) = XLogHelper.d(tag, msg)

    fun target(tag: String?, msg: String?) = XLogHelper.d(tag, msg)

    fun i(tag: String?, msg: String?) = XLogHelper.i(tag, msg)

    fun info(tag: String?, msg: String?) = XLogHelper.info(tag, msg)

    fun w(tag: String?, msg: String?) = a.e(tag, msg)

    fun e(tag: String?, msg: String?) = XLogHelper.e(tag, msg)

    fun error(tag: String?, msg: String?) = XLogHelper.e(tag, msg)
}
