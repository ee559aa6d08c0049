package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.SensitivityLevel;
import com.dorbevo.sdk.device.bean.hub.PirState;

import java.util.List;

/**
 * PIR and AI detection settings. A null PirState in setSensitivity or setPirState makes the
 * implementation read the device's current state first.
 */
public interface IDoorbellPirDetectionPresenter extends IBasePresenter {
    void setMotionEnabled(String deviceId, String uuid, boolean enable);
    void getPdZoneRects(String deviceId, String uuid);
    void queryDeviceCmdResult(String deviceId, String uuid);
    void refreshCloudPackage(String deviceId, String uuid);
    void setSensitivity(String deviceId, String uuid, PirState pirState, SensitivityLevel level);
    void setPirState(String deviceId, String uuid, PirState pirState, boolean enabled, List zones);
    void dispatchAiConfig(String deviceId, String uuid, List zones);
    void getDeviceAiConfig(String uuid);
    void loadPirPlan(String deviceId, boolean toastError);
}
