// Stand-in for the device SDK's JNI bridge (not served here): the simulated devices of
// DeviceCmdService are reached without the P2P server, so setting it up only has to succeed.
package com.dorbevo.sdk.jni;

import android.content.Context;

public class DorbevoNative {
    private static DorbevoNative sInstance;

    public static synchronized DorbevoNative getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DorbevoNative();
        }
        return sInstance;
    }

    public void nativeConnInit(String uid, String serverHost, int serverPort, String userAgent) {
    }
}
