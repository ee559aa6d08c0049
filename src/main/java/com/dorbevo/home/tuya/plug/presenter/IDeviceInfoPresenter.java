/*
 * Contract for the device-info presenter: load cached and remote device data, query firmware
 * upgrades, start an upgrade, and release resources.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IDeviceInfoPresenter extends IBasePresenter {
    void loadDeviceBean(String devId);

    void fetchDeviceInfo(String devId);

    void release();

    void loadOtaInfo();

    void startOta();
}
