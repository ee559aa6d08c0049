/*
 * Callbacks for recording and playing a custom audio response: a boolean result for each start,
 * stop, pause and resume request, progress and remaining-time updates, and plain lifecycle events.
 */
package com.dorbevo.home.camera.setting.doorbell.view;

public interface ICustomquickResponseView {
    void showStartPlayResult(boolean success);
    void showResumePlayResult(boolean success);
    void showPausePlayResult(boolean success);
    void showStopRecordResult(boolean success);
    void showStartRecordResult(boolean success);
    void onCountdownFinished();
    void showStopPlayResult(boolean success);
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
