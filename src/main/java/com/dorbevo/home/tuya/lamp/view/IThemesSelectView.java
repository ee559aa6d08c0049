/*
 * Receives the device and two publish outcomes from ThemesSelectPresenterImpl, each "SUCCESS" or
 * an error code.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IThemesSelectView {
    void showDevice(DeviceBean deviceBean);
    void onSceneSwitched(String errorCode);
    void onPowerStripResult(String errorCode);
}
