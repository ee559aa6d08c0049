package com.dorbevo.home.camera.device.view;

/**
 * The view receives the outcome of reading the phone's Wi-Fi name ("SUCCESS" or "ERROR") with the
 * name read, and it controls whether the password is shown.
 */
public interface IInputWiFiPsdView {
    void setPasswordVisible(boolean isVisible);
    void onWifiCredentials(String result, String ssid);
}
