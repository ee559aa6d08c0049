package com.dorbevo.home.camera.setting.doorbell.view;

/**
 * Callbacks for recording, playing, uploading and managing a custom quick-response clip. Playback
 * and recording progress arrive as floats.
 */
public interface ICustomquickResponseView {
    void showRecordState(boolean enabled);
    void showPlayState(boolean enabled);
    void showSaveState(boolean enabled);
    void showDeleteState(boolean enabled);
    void showRenameState(boolean enabled);
    void onAudioCleared();
    void showUploadState(boolean enabled);
    void showProgress(int progressValue);
    void onAudPlayTime(float progress);
    void onAudRecRemain(float duration);
    void onPauseAudPlay();
    void onResumeAudPlay();
    void onStartAudPlay();
    void onStartAudRec();
    void onStopAudPlay(boolean error);
    void onStopAudRec(boolean forcedStart, String fileName);
    void onAudioReset();
    void onAudioReady();
}
