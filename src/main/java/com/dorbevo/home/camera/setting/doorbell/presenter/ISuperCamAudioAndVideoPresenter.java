package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Audio and video switches. Each call takes the user id and the device id.
 */
public interface ISuperCamAudioAndVideoPresenter extends IBasePresenter {
    void setAudioEnabled(String userId, String deviceId, boolean enabled);
    void setVideoEnabled(String userId, String deviceId, boolean enabled);
    void loadDoorbellInfo(String userId, String deviceId);
    void loadAudioState(String userId, String deviceId);
    void loadVideoState(String userId, String deviceId);
}
