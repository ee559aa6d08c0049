/*
 * Presenter contract for starting and stopping a countdown and starting a separate refresh
 * countdown.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITuyaBluetoothDevicePresenter extends IBasePresenter {
    void startCountDown();

    void stopCountDown();

    void startRefreshCountDown();
}
