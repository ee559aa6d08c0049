package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Audio and video switches. Each call takes both a deviceId and a uuid.
 */
public interface ISuperCamAudioAndVideoPresenter extends IBasePresenter {
    void setAudioEnabled(String deviceId, String uuid, boolean enabled);
    void setVideoEnabled(String deviceId, String uuid, boolean enabled);
    void queryAudioVideo(String deviceId, String uuid);
    void getAudioVideoConfig(String deviceId, String uuid);
    void resetAudioVideo(String deviceId, String uuid);
}
