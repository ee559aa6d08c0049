/*
 * Declares the motion-detection settings calls that the doorbell screen makes on its presenter.
 * The device-command calls take both the user id and the device id, AI config reads and plan
 * loading take only the device id, and zone lists are raw List.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.SensitivityLevel;
import com.dorbevo.sdk.device.bean.hub.PirState;

import java.util.List;

public interface IDoorbellPirDetectionPresenter extends IBasePresenter {
    void setMotionEnabled(String userId, String deviceId, boolean enable);
    void getPdZoneRects(String userId, String deviceId);
    void loadDoorbellInfo(String userId, String deviceId);
    void refreshCloudPackage(String deviceId, String uuid);
    void setSensitivity(String userId, String deviceId, PirState pirState, SensitivityLevel level);
    void setPirState(String userId, String deviceId, PirState pirState, boolean enabled, List zones);
    void dispatchAiConfig(String userId, String deviceId, List zones);
    void getDeviceAiConfig(String deviceId);
    void loadPirPlan(String deviceId, boolean toastError);
}
