package com.dorbevo.home.tuya.lamp.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Does not extend IBaseView. Errors arrive as plain messages through showNameError and
 * onStatusError.
 */
public interface ILampSettingView {
    void showDevice(DeviceBean data);
    void showDeviceUpdate(DeviceBean data);
    void showNameError(String errorMsg);
    void onSettingSaved(String name);
    void showUpgradeInfo(UpgradeInfoBean upgradeInfo);
    void onStatusError(String errorMsg);
}
