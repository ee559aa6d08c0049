package com.dorbevo.home.camera.scan.hub.view;

/**
 * View callbacks for Ap mode: the current Wi-Fi name and whether the network is connected.
 */
public interface IDoorbellApView {
    void onWifiNameLoaded(String result, String ssid);
    void onNetworkChecked(boolean connected);
}
