/*
 * Forwards crash results to the interface defaults. On upload, it packs the stack trace into a
 * text payload and passes it with the extra map to ReportService, which reports it as a Java
 * crash.
 */
package com.tuya.smart.crashcaught.report.upload

import android.content.Context
import com.tuya.smart.crashcaught.ICrashUploadCallback
import com.tuya.smart.crashcaught.report.ReportService
import com.tuya.smart.crashcaught.report.encode.Base64Encoder
import com.tuya.smart.crashcaught.report.encode.GzipCompressor
import java.nio.charset.Charset

class JavaCrashUploader(private val context : Context):ICrashUploadCallback {
    override fun onResult(activity: String, emergency: String, stacktrace: String) {
        super.onResult(activity, emergency, stacktrace)
    }

    override fun onUpload(
        path: String,
        emergency: String,
        stackTrace: String,
        extra: Map<String, Any>
    ) {
        // The interface's default onUpload runs before the encoding and reporting steps; the path
        // and emergency arguments are not used by the added steps.
        super.onUpload(path, emergency, stackTrace, extra)
        // Base64(gzip(Base64(stack trace)))
        val base64 = String(
            Base64Encoder.encode(
            GzipCompressor.compress(
                String(
                    Base64Encoder.encode(stackTrace.toByteArray(Charset.forName("UTF-8"))
                    ), Charsets.UTF_8
                )
            )
        ), Charsets.UTF_8)
        ReportService.reportJavaCrashFromSystem(context, base64, extra)
    }
}
