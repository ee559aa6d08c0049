package com.dorbevo.home.home.presenter;

import java.util.List;

/**
 * Presenter of the camera list on the home screen: the cameras and hubs bound to the account,
 * their state, switching a camera on or off, and removing one.
 */
public interface ICameraListPresenter {
    void loadUnreadInfo(List devices);

    void checkPackAndBind(String puuid, String uuid, String deviceId, String userId, boolean isMact, boolean isShared, boolean share);

    void getDeviceStatus(String uuid);

    void getDeviceOnline(String uuid);

    void refreshDeviceList(String userId, String puuid);

    void unbindDevice(String currentUserId, String uuid, boolean deleteDevice);

    void switchDeviceStatus(String deviceId, String uuid, int openStatus);

    void loadMoreDevices(String userId, String puuid);

    void getDeviceInfo(String uuid);

    void deleteDevice(String puuid, String uuid, String deviceId, String currentUserId, boolean isShared, boolean needRemoveLocalCamera);
}
