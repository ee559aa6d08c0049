/*
 * Presenter contract covering device removal and shared device removal, child lock, power reset
 * state, firmware check and OTA with a listener, factory reset, device info and data point state
 * loading, and release.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.api.IOtaListener;

public interface IPowerStripSettingPresenter extends IBasePresenter {
    void removeDevice();
    void setChildLock(boolean isLocked);
    void loadDeviceInfo(String deviceId);
    void setPowerResetState(int state);
    void setOtaListener(IOtaListener otaListener);
    void checkFirmware();
    void startOta();
    void resetToFactory();
    void release();
    void requestDpState(String deviceId);
    void removeShareDevice(String deviceId);
    void onDevInfoUpdate(String deviceId);
}
