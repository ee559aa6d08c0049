package com.dorbevo.sdk.listener;

/**
 * Result of sending the Wi-Fi settings to a device in AP mode, with the ssid that was sent.
 */
public interface OnAPSendWiFiResultListener {
    void onResult(int code, String ssid);
}
