/*
 * Contract for building an EZ or AP pairing activator from Wi-Fi credentials and a token, then
 * starting or cancelling it.
 */
package com.dorbevo.home.tuya.scan.model;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

public interface ITuyaDeviceScanModel {

    void startEzActivator(String ssid, String pw, String tk, ITuyaSmartActivatorListener listener);
    void startApActivator(String ssid, String pw, String tk, ITuyaSmartActivatorListener listener);

    void cancel();
    void start();
}
