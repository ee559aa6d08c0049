package com.dorbevo.home.camera.device.view;

/**
 * The view receives the SSID and password that were entered, and it controls whether the password
 * is shown.
 */
public interface IInputWiFiPsdView {
    void setPasswordVisible(boolean isVisible);
    void onWifiCredentials(String wifiSsid, String wifiPassword);
}
