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
     * Device info and OTA info load failures come as separate callbacks, the first with the
     * message and the second with the code.
     */
    void onDeviceInfoLoadFailed(String errorMsg);
    void onOtaInfoLoadFailed(String code);
}
