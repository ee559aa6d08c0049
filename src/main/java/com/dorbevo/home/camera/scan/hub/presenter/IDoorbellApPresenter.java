package com.dorbevo.home.camera.scan.hub.presenter;

/**
 * Presenter contract that reads the current Wi-Fi name and checks whether the network is
 * connected.
 */
public interface IDoorbellApPresenter {
    void loadWifiName();
    void checkNetworkConnected();
}
