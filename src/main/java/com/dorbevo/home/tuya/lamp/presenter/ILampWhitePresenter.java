/*
 * Presenter contract for a white-light lamp screen: show a device, send an integer white value or
 * an on/off data point, release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampWhitePresenter extends IBasePresenter {
    void showDeviceInfo(String deviceId);

    void release();

    void changeWhiteValue(String whiteDpId, int whiteValue);

    void toggleLamp(String dpId, boolean isOn);
}
