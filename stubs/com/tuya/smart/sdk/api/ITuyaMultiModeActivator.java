// Stand-in for the Tuya SDK (not served here): pairing of a BLE device that then joins Wi-Fi.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

public interface ITuyaMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);

    /** Lets a device paired over BLE join Wi-Fi. */
    void startWifiEnable(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);
}
