/*
 * Declares six void methods for a landscape live screen: a speaker-state query, alarm start, stop
 * and sound setup, and a timer started with a device id and video quality and stopped without
 * arguments.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * setAlarmSound, stopAlarm and startAlarm each take a result listener, while
 * startLpTimer and stopLpTimer take none.
 */
public interface IDorbevoLandscapeLivePlayerPresenter extends IBasePresenter {
    void getSpeakerState(String deviceId, OnSwitchStateListener listener);
    void stopAlarm(String deviceId, OnActionResultListener listener);
    void startAlarm(String deviceId, OnActionResultListener listener);
    void setAlarmSound(String deviceId, boolean open, int type, int interval, int loopCount, OnActionResultListener listener);
    void startLpTimer(String deviceId, int videoQuality);
    void stopLpTimer();
}
