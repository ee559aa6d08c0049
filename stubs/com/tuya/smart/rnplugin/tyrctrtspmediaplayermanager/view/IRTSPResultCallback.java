// Stand-in for the Tuya SDK (not served here): told whether a camera's RTSP stream opened: the player's result, or an error code and message.
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.view;
public interface IRTSPResultCallback {
    void onSuccess(int result);

    void onError(String code, String msg);
}
