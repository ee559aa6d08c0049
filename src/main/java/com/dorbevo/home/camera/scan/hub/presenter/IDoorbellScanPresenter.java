/*
 * Contract for the doorbell scan presenter: chime and bind-status polling, access-point pairing, a
 * progress timer, teardown and hub removal.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.APNetCfg;

public interface IDoorbellScanPresenter extends IBasePresenter {
    void destroy();

    void stopGetChimeInfo();

    void stopScanDevice();

    void release();

    void startTimer();
    void stopTimer();

    void queryChimeInfo(String uuid);

    void startScanDevice(String uuid);

    void startGetChimeInfo(String uuid);

    void startScanApDevice(APNetCfg apNetCfg, boolean isRetry);
    void removeHub(String usn);
}
