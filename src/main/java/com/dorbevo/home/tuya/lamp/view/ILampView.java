package com.dorbevo.home.tuya.lamp.view;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Does not extend IBaseView. The work mode result arrives as "SUCCESS" or the error code.
 */
public interface ILampView {
    void showDevice(DeviceBean deviceBean);
    void onWorkModeResult(String result);
}
