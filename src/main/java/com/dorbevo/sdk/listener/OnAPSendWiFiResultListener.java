package com.dorbevo.sdk.listener;

/**
 * Result of sending the Wi-Fi settings to a device in AP mode, with the id of the device that took
 * them (the pairing screen polls the cloud for it).
 */
public interface OnAPSendWiFiResultListener {
    void onResult(int code, String ssid);
}
