// Stand-in for the Tuya SDK (not served here): pairing: home tokens, EZ/AP and multi-mode (BLE + Wi-Fi) activators, nearby product lookup.
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;

public interface ITuyaDeviceActivator {
    void getActivatorToken(long homeId, ITuyaActivatorGetToken callback);

    ITuyaActivator newActivator(ActivatorBuilder builder);

    ITuyaActivator newMultiActivator(ActivatorBuilder builder);

    ITuyaMultiModeActivator newMultiModeActivator();

    void getActivatorDeviceInfo(String productId, String uuid, String mac, ITuyaDataCallback<ConfigProductInfoBean> callback);
}
