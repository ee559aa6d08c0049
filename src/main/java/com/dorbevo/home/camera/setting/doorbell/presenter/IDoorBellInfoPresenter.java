package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Doorbell info screen: device info, renaming, time sync, and firmware upgrades of the bell and its
 * base station.
 */
public interface IDoorBellInfoPresenter extends IBasePresenter {
    void stopUpdatePolling();
    void syncTime(String uuid, int tz, float dst, int valid);
    void checkUpgradeStatus(String deviceId, int upgradeType, boolean isDirect);
    void upgradeHub(String deviceId, String model, String version, String url, String md5);
    void upgradeCamera(String deviceId, String model, String version, String url, String md5);
    void renameDevice(String uuid, String name);
    void loadDeviceInfo(String deviceId, String pModel, String deviceType);
}
