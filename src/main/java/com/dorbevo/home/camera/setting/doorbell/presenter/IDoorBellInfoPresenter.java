package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Doorbell info screen. Methods take uuid, uuuid and deviceId as separate identifiers, so pass
 * each one as the signature names it.
 */
public interface IDoorBellInfoPresenter extends IBasePresenter {
    void loadDoorbellInfo();
    void setDoorbellVolume(String uuid, int volume, float sound, int power);
    void setDoorbellOption(String uuid, int option, boolean enabled);
    void updateDoorbellInfo(String orientation, String model, String devVer, String netType, String uuid);
    void uploadDoorbellInfo(String model, String niceName, String deviceVersion, String netType, String uuuid);
    void bindDoorbell(String deviceId, String uuuid);
    void updateDoorbellName(String deviceId, String niceName, String uuuid);
}
