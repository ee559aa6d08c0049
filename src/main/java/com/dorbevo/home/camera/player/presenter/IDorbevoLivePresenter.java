/*
 * Declares eight void methods for a live view: speaker state, update status and firmware version
 * lookups, alarm sound setup, SD card state, talkback, stopping the stream and release. Only
 * getSpeakerState and setAlarmSound take listeners; the other lookups return nothing and take no
 * callback.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * loadSdCardState and startTalkback take the same arguments; releaseResources is separate from
 * stopLiveStream.
 */
public interface IDorbevoLivePresenter extends IBasePresenter {
    void getSpeakerState(String deviceId, OnSwitchStateListener listener);
    void loadUpdateStatus(String deviceId, String account);
    void loadFirmwareVersion(String deviceId, String deviceType);

    void setAlarmSound(String deviceId, boolean open, int type, int interval, int loopCount, OnActionResultListener listener);
    void loadSdCardState(String account, String deviceId, boolean isCallingState, int videoQuality);
    void startTalkback(String account, String deviceId, boolean isCallingState, int videoQuality);
    void stopLiveStream();

    void releaseResources();
}
