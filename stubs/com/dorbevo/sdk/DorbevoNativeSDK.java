// Stand-in for the device SDK's native library set-up (not served here): it keeps the log
// settings it is given; NLog writes to android.util.Log.
package com.dorbevo.sdk;

import android.content.Context;

import com.dorbevo.sdk.device.bean.LogState;

public class DorbevoNativeSDK {
    private static DorbevoNativeSDK sInstance;
    private LogState logState;
    private String logPath;
    private int logLevel;

    public static synchronized DorbevoNativeSDK getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DorbevoNativeSDK();
        }
        return sInstance;
    }

    public void init(LogState logState, String logPath) {
        this.logState = logState;
        this.logPath = logPath;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void uninit() {
        logState = null;
        logPath = null;
    }
}
