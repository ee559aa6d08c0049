/*
 * Contract for the device settings presenter. It covers device data, child lock, power-reset
 * state, firmware upgrade and its listener, factory reset, received-share removal, device removal
 * and release.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.api.IOtaListener;

public interface IDeviceSettingPresenter extends IBasePresenter {
    void loadDeviceBean(String devId);

    void onDevInfoUpdate(String devId);

    void setChildLock(boolean isLocked);

    void setPowerResetState(int powerResetState);

    void loadOtaInfo();

    void setOtaListener(IOtaListener iOtaListener);

    void resetToFactory();

    void release();

    void removeShareDevice(String devId);

    void startOta();

    void removeDevice();
}
