// Stand-in for the device SDK's JNI bridge (not served here): it keeps the P2P server and the
// account the app sets up; the simulated devices of DeviceCmdService need no server.
package com.dorbevo.sdk.jni;

import android.content.Context;

public class DorbevoNative {
    private static DorbevoNative sInstance;
    private String uid;
    private String serverHost;
    private int serverPort;
    private String userAgent;

    public static synchronized DorbevoNative getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DorbevoNative();
        }
        return sInstance;
    }

    public void nativeConnInit(String uid, String serverHost, int serverPort, String userAgent) {
        this.uid = uid;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.userAgent = userAgent;
    }
}
