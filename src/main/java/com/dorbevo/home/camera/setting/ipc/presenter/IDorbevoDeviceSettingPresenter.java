package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Device setting operations of the camera settings screen: load the device, its settings and its
 * cloud plan, switch motion tracking and the doorbell alarm, remove (with or without the cloud
 * plan) and factory reset. Sub devices go through their hub (parentId).
 */
public interface IDorbevoDeviceSettingPresenter extends IBasePresenter {
    void getDevice(String uuid);
    void loadDeviceSetting(String userId, String uuid);
    void loadSubDeviceSetting(String userId, String uuid);
    void loadDoorbellAlarm(String userId, String uuid);
    void loadPackInfo(String uuid, int type);
    void setMotionTracking(String userId, String uuid, boolean enabled);
    void setDoorbellAlarm(String userId, String uuid, boolean enabled);
    void removeDevice(String uuid, String userId, String region, boolean isOnline, boolean isMyDevice);
    void removeSubDevice(String parentId, String uuid, String userId, String region, boolean isOnline, boolean isMyDevice);
    void removeDeviceWithCloud(String uuid, String userId, String region, boolean isOnline, boolean isMyDevice);
    void removeSubDeviceWithCloud(String parentId, String uuid, String userId, String region, boolean isOnline);
    void resetDevice(String userId, String uuid);
    void resetSubDevice(String parentId);
    void destroy();
}
