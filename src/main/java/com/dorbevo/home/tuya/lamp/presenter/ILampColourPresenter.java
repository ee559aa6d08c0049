/*
 * Presenter contract for a colour lamp screen: show a device, send colour or on/off data points,
 * release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampColourPresenter extends IBasePresenter {
    void showDeviceInfo(String deviceId);

    void release();

    void changeColor(String dpId, String dpValue);

    void toggleLamp(String dpId, boolean isOn);
}
