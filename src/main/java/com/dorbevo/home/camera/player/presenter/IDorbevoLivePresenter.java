package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * startLiveStream and startTalkback take the same arguments; releaseResources is separate from
 * stopLiveStream.
 */
public interface IDorbevoLivePresenter extends IBasePresenter {
    void setSwitchState(String modelName, OnSwitchStateListener listener);
    void setDeviceAlias(String deviceId, String alias);
    void setPtzPreset(String deviceId, String presetId);

    void setStreamOptions(String channelKey, boolean hasH264SVC, int writePlaybackFrame, int bsRate, int audioBsRate, OnActionResultListener listener);
    void startLiveStream(String deviceId, String uid, boolean isCallingState, int videoQuality);
    void startTalkback(String deviceId, String uid, boolean isCallingState, int videoQuality);
    void stopLiveStream();

    void releaseResources();
}
