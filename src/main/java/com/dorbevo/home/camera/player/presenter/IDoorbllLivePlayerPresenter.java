package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * Doorbell live view: cloud plan and storage, update state, versions, light, siren and the
 * 60-second low-power live task; releaseResources is separate from stopLpTask.
 */
public interface IDoorbllLivePlayerPresenter extends IBasePresenter {
    void loadAppVersion(String deviceId, String parentModel, String model);
    void stopCamAlarm(String deviceId, OnActionResultListener listener);
    void startCamAlarm(String deviceId, OnActionResultListener listener);
    void notifyLiveStarted(String deviceId, int videoQuality);
    void setLedBrightness(String deviceId, LedBrightness brightness, int switchStatus);
    void loadLedBrightness(String deviceId);
    void sendLivePush(String deviceId, String puuid, String account);
    void loadCloudInfo(String account, String deviceId, String puuid, boolean fromStart, int ownerType);
    void stopLpTask();
    void checkUpdateStatus();
    void releaseResources();
}
