/*
 * Declares twelve void methods for a doorbell call screen, covering the media player, access
 * polling and status, speaker and alarm control, quick responses and notices, the countdown, the
 * ring and release; only getSpeakerState and stopAlarm take listeners for their results.
 */
package com.dorbevo.home.camera.player.presenter;

import android.content.Context;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * The access check and the notices are keyed by the call's message id.
 */
public interface IDoorbellCallingLivePlayerPresenter extends IBasePresenter {
    void initMediaPlayer(Context context);
    void pollAccessCheck(String deviceId, long msgId);
    void getSpeakerState(String deviceId, OnSwitchStateListener listener);
    void stopAlarm(String deviceId, OnActionResultListener listener);
    void getQuickResponseList(String deviceId);
    void updateAccessStatus(long msgId, String deviceId, int status);
    void sendQuickNotice(long msgId, String deviceId, int sort);
    void stopAccessPoll();
    void startCountDown();
    void stopCountDown();
    void stopCallRing();
    void releaseResources();
}
