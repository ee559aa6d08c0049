package com.dorbevo.home.tuya.lamp.view;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Does not extend IBaseView. Errors arrive only as a message string.
 */
public interface ILampView {
    void showDevice(DeviceBean deviceBean);
    void onError(String errorMsg);
}
