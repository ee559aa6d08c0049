package com.dorbevo.sdk.audio;

/**
 * Events of the audio service: playing a clip and recording one.
 */
public interface DorbevoSmartAudServiceListener {
    void onStartAudPlay();

    void onPauseAudPlay();

    void onResumeAudPlay();

    void onStopAudPlay(boolean result);

    void onAudPlayTime(float time);

    void onStartAudRec();

    void onAudRecRemain(float remain);

    void onStopAudRec(boolean result, String path);
}
