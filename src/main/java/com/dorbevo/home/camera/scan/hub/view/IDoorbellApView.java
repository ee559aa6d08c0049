package com.dorbevo.home.camera.scan.hub.view;

/**
 * View callbacks for Ap mode: the chosen Wi-Fi credentials and state changes.
 */
public interface IDoorbellApView {
    void onWifiSelected(String ssid, String pwd);
    void onApStateChanged(boolean state);
}
