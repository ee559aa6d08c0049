// Stand-in for the Tuya SDK (not served here): told of a crash report to upload.
package com.tuya.smart.crashcaught;

import java.util.Map;

public interface ICrashUploadCallback {
    default void onResult(String activity, String emergency, String stacktrace) {
    }

    default void onUpload(String path, String emergency, String stackTrace, Map<String, Object> extra) {
    }
}
