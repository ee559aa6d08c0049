package com.dorbevo.home.tuya.plug.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * View contract for the device settings screen; the presenter pushes name, info, progress, upgrade
 * data and errors through it.
 */
public interface IDeviceSettingView extends IBaseView {
    void showDeviceName(String name);

    void showDeviceInfo(DeviceBean deviceBean);

    void updateDeviceTitle(DeviceBean bean);

    void showProgress(String msg, int prog);

    void showNameError(String err);

    void showSettingText(String text);

    void showUpgradeInfo(UpgradeInfoBean bean);

    void showStatus(String status);

    void showToast(String err);
}
