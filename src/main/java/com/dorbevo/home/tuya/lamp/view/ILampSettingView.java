package com.dorbevo.home.tuya.lamp.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Does not extend IBaseView. onOtaInfoLoadFailed gets the error code; onRemoveDeviceResult and
 * onResetFactoryResult get "SUCCESS" or the error.
 */
public interface ILampSettingView {
    void showDevice(DeviceBean data);
    void showDeviceUpdate(DeviceBean data);
    void onOtaInfoLoadFailed(String code);
    void onRemoveDeviceResult(String result);
    void showUpgradeInfo(UpgradeInfoBean upgradeInfo);
    void onResetFactoryResult(String result);
}
