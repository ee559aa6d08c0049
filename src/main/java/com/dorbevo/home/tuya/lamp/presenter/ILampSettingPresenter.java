/*
 * Presenter contract for a lamp settings screen: loading settings, checking and starting firmware
 * updates with an SDK IOtaListener, factory reset, removing a device or shared device, and
 * release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.api.IOtaListener;

public interface ILampSettingPresenter extends IBasePresenter {
    void loadDeviceSettings(String devId);

    void checkOtaUpdate();

    void registerOtaListener(IOtaListener iOtaListener);

    void resetToFactory();

    void onDevInfoUpdate(String devId);

    void release();

    void removeShareDevice(String devId);

    void startOta();

    void removeDevice();
}
