/*
 * Presenter contract for a lamp screen: show a device, change its work mode, release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampPresenter extends IBasePresenter {
    void showDeviceInfo(String deviceId);

    void release();

    void changeWorkMode(String dpId);
}
