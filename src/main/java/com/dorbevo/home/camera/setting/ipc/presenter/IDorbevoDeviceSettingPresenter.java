package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Device setting operations. The calls with needConfirm take a flag for whether the change asks
 * for confirmation first. Password and secret values are passed as plain strings.
 */
public interface IDorbevoDeviceSettingPresenter extends IBasePresenter {
    void setDeviceSecurity(String uuid, String name, String pwdCurrent, boolean needConfirm, boolean enabled);
    void setDeviceNightMode(String uuid, String name, boolean enabled);
    void setDeviceWifi(String uuid, String name, String ssid, String pwdSecret, boolean needConfirm);
    void setDeviceRotation(String uuid, int rotation);
    void setDeviceLabel(String uuid, String label);
    void loadDeviceSettings(String uuid);
    void getDevice(String uuid);
    void refreshDevice();
    void setDeviceOwner(String uuid, String preUuid);
    void setDeviceMute(String uuid, String name, boolean enabled);
    void setDeviceAdvanced(String uuid, String name, String pwd, String autoPset, boolean enabled, boolean needConfirm);
    void refreshDeviceSetting(String uuid, String name);
    void setDeviceNetwork(String uuid, String name, String pwdSecret, boolean enabled, boolean needConfirm);
    void setDeviceStatus(String uuid, String name);
}
