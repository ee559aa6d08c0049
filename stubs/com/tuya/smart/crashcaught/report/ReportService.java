// Stand-in for the Tuya SDK (not served here): receives crash reports (kept in the app's log here; there is no crash server).
package com.tuya.smart.crashcaught.report;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class ReportService {
    private ReportService() {}

    public static void reportJavaCrashFromSystem(Context context, String report, Map<String, Object> extra) {
        Log.e("ReportService", "crash report " + extra + ": " + report);
    }
}
