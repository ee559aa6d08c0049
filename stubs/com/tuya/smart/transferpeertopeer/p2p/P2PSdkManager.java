// Stand-in for the Tuya SDK (not served here): the P2P link to a device. The simulated devices are reached through the cloud only, so a
// connection is never made: connect answers an error code and a transfer fails.
package com.tuya.smart.transferpeertopeer.p2p;

import java.io.File;

public final class P2PSdkManager {
    private static final P2PSdkManager INSTANCE = new P2PSdkManager();
    /** The code for "no P2P route to the device". */
    public static final int ERROR_NO_ROUTE = -3;

    private P2POperateListener listener;
    private boolean initialised;

    private P2PSdkManager() {}

    public static P2PSdkManager getInstance() {
        return INSTANCE;
    }

    public int init(String uid) {
        initialised = uid != null && !uid.isEmpty();
        return initialised ? 0 : -1;
    }

    public void deInit() {
        initialised = false;
    }

    public boolean activeCheck() {
        return false;
    }

    public int connect(String deviceId, String username, String password, String token, String skills, boolean forceLanMode, String traceId) {
        return ERROR_NO_ROUTE;
    }

    public int disConnect() {
        return 0;
    }

    public void setP2POperateListener(P2POperateListener listener) {
        this.listener = listener;
    }

    public void upload(String name, File file, String extra) {
        if (listener != null) listener.onFail(new IllegalStateException("No P2P connection to the device"));
    }

    public void cancelUpDownloadFile() {
        if (listener != null) listener.cancel();
    }
}
