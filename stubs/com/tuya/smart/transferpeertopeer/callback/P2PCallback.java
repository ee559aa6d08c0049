// Stand-in for the Tuya SDK (not served here): progress of a file sent to a device over P2P.
package com.tuya.smart.transferpeertopeer.callback;

public interface P2PCallback {
    void onProgress(int progress);

    void onFinish();

    void onError(Exception exception, int errorCode);

    void cancel();
}
