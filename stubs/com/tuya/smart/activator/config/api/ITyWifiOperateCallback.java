// Stand-in for the Tuya SDK (not served here): told the Wi-Fi a device was moved to.
package com.tuya.smart.activator.config.api;

public interface ITyWifiOperateCallback {
    void wifiInfo(String ssid, String pwd);

    void onFailure(String code, String msg);

    void onSuccess();
}
