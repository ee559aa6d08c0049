// Stand-in for the device SDK's native library set-up (not served here): there is no native
// library to load or log file to open; NLog writes to android.util.Log at every level.
package com.dorbevo.sdk;

import android.content.Context;

import com.dorbevo.sdk.device.bean.LogState;

public class DorbevoNativeSDK {
    private static DorbevoNativeSDK sInstance;

    public static synchronized DorbevoNativeSDK getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DorbevoNativeSDK();
        }
        return sInstance;
    }

    public void init(LogState logState, String logPath) {
    }

    public void setLogLevel(int logLevel) {
    }

    public void uninit() {
    }
}
