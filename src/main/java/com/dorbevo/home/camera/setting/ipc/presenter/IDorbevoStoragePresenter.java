package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * SD card operations of the storage screen, for a camera or, through its hub (puuid), a sub device,
 * and the cloud package of the device.
 */
public interface IDorbevoStoragePresenter extends IBasePresenter {
    void pollSdCardFormatState(String uid, String deviceId, String puuid, boolean isSubDevice);
    void loadSdCardInfo(String uid, String deviceId, String puuid, boolean isSubDevice, boolean initializeStorage);
    void loadLoopRecord(String deviceId, String puuid, boolean isSubDevice);
    void loadStorageInfo(String uuid);
    void stopPolling();
    void queryStorage(String uuid, String name);
    void formatSdCard(String deviceId, String puuid, boolean isSubDevice);
}
