// Stand-in for the Tuya SDK (not served here): told the Wi-Fi (name and password) the user chose for a device, or why none was chosen.
package com.tuya.smart.activator.config.api;

public interface ITyWifiOperateCallback {
    void wifiInfo(String ssid, String pwd);

    /** No Wi-Fi was chosen; callers that only wait for wifiInfo need not hear it. */
    default void onFailure(String code, String msg) {
    }
}
