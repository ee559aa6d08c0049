/*
 * Implements the crash upload callback by forwarding both onResult and onUpload unchanged to the
 * interface's default implementations; neither method reads the stored context.
 */
package com.tuya.smart.crashcaught.report.upload

import android.content.Context
import com.tuya.smart.crashcaught.ICrashUploadCallback

class DefaultCrashUploadCallback(private val context : Context):ICrashUploadCallback {
    override fun onResult(activity: String, emergency: String, stacktrace: String) {
        super.onResult(activity, emergency, stacktrace)
    }

    override fun onUpload(
        path: String,
        emergency: String,
        stackTrace: String,
        extra: Map<String, Any>
    ) {
        super.onUpload(path, emergency, stackTrace, extra)
    }
}
