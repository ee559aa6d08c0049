/*
 * Device information contract covering firmware upgrade and polling of its status, time sync, the
 * status light, refresh and rename.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Device information operations; all but stopUpdatePolling name the target device by uuid.
 */
public interface IDorbevoDeviceInfoPresenter extends IBasePresenter {
    void stopUpdatePolling();
    void pollUpdateStatus(String uuid, boolean updating);
    void refreshDeviceInfo(String uuid);
    void syncTime(String uuid, int minute, float endTime, int status);
    /**
     * Both status light calls name a user as well as the device.
     */
    void setStatusLight(String user, String uuid, boolean enabled);
    void upgradeFirmware(String uuid, String model, String version, String file);
    void loadUpdateStatus(String uuid);
    void loadStatusLight(String user, String uuid);
    void renameDevice(String uuid, String name);
}
