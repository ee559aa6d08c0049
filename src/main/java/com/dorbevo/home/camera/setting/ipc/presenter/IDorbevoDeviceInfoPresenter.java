package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Device information operations; all but loadDeviceInfo name the target device by uuid.
 */
public interface IDorbevoDeviceInfoPresenter extends IBasePresenter {
    void loadDeviceInfo();
    void setStatusLightEnabled(String uuid, boolean enabled);
    void refreshDeviceInfo(String uuid);
    void setDeviceParams(String uuid, int brightness, float contrast, int saturation);
    void setDeviceOption(String uuid, String name, boolean enabled);
    void updateDeviceInfo(String uuid, String name, String deviceModel, String wifiSignal);
    void requestDeviceReboot(String uuid);
    void setDeviceAlias(String uuid, String name);
    void setDeviceTimeZone(String uuid, String timezone);
}
