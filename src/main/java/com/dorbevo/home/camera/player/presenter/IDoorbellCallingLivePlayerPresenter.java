package com.dorbevo.home.camera.player.presenter;

import android.content.Context;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * seekToTime takes milliseconds, while the notice methods take epoch seconds and a timeout in
 * seconds.
 */
public interface IDoorbellCallingLivePlayerPresenter extends IBasePresenter {
    void initMediaPlayer(Context context);
    void seekToTime(String channelKey, long seekTimeMs);
    void setSwitchState(String modelName, OnSwitchStateListener listener);
    void setDeviceSetting(String modelName, OnActionResultListener listener);
    void getQuickResponseList(String channelKey);
    void sendCallNotice(long epochSeconds, String cmd, int timeoutSeconds);
    void sendQuickNotice(long epochSeconds, String cmd, int timeoutSeconds);
    void acceptCall();
    void rejectCall();
    void hangUpCall();
    void stopCallRing();
    void releaseResources();
}
