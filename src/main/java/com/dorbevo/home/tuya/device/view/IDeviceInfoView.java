package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DeviceInfoBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IDeviceInfoView extends IBaseView {
    void showDeviceInfo(DeviceInfoBean infoBean);
    void showDevice(DeviceBean deviceBean);
    void showUpgradeInfo(UpgradeInfoBean infoBean);
    /**
     * Upgrade and delete failures come as separate callbacks, each with a message and no code.
     */
    void onUpgradeError(String error);
    void onDeleteError(String error);
}
