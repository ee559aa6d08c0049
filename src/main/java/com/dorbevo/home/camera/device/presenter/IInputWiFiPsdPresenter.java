/*
 * Declares presenter calls that load the Wi-Fi name and check connectivity.
 */
package com.dorbevo.home.camera.device.presenter;

public interface IInputWiFiPsdPresenter {

    void loadSsid();

    void checkWifiConnected();

}
