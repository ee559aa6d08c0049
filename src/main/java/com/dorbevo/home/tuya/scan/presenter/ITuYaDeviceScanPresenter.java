/*
 * Presenter contract for starting a device pairing search in a numbered mode and running a
 * countdown that can be stopped.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITuYaDeviceScanPresenter extends IBasePresenter {
    void startDeviceSearch(int mode, String ssid, String pw, String tk, int deviceType, String uuid, String address, String mac);

    void startCountDown(int countDown);
    void stopTimer();
}
