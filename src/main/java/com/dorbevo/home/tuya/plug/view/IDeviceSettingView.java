package com.dorbevo.home.tuya.plug.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * View contract for the device settings screen; the presenter pushes device info, the results of
 * its child lock, power reset, factory reset and remove requests, upgrade data and errors through it.
 */
public interface IDeviceSettingView extends IBaseView {
    void onResetFactoryResult(String result);

    void showDeviceInfo(DeviceBean deviceBean);

    void updateDeviceTitle(DeviceBean bean);

    void onPowerResetStateResult(String result, int powerResetState);

    void onOtaInfoLoadFailed(String code);

    void onRemoveDeviceResult(String result);

    void showUpgradeInfo(UpgradeInfoBean bean);

    void showStatus(String status);

    void onChildLockResult(String result);
}
