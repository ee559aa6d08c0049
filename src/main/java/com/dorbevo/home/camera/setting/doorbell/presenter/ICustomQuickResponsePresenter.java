package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.content.Context;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Records and plays a custom quick-response clip, and runs the 10-second recording countdown
 * (startCountdown, stopCountdown).
 */
public interface ICustomQuickResponsePresenter extends IBasePresenter {
    void stopRecording();
    void stopPlay();
    boolean isPlayPaused();
    void startCountdown();
    void startRecording(String dir, int duration);
    void playQuickResponse(Context context, String path);
    void resumePlay();
    void notifyAudioReady();
    void stopCountdown();
    void notifyAudioReset();
    void pausePlay();
}
