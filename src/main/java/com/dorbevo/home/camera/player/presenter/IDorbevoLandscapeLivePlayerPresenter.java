package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * setStreamOptions, setDeviceSetting and setNightVision each take a result listener, while
 * setVideoQuality and pauseLiveStream take none.
 */
public interface IDorbevoLandscapeLivePlayerPresenter extends IBasePresenter {
    void setSwitchState(String modelName, OnSwitchStateListener listener);
    void setDeviceSetting(String modelName, OnActionResultListener listener);
    void setNightVision(String type, OnActionResultListener listener);
    void setStreamOptions(String channelKey, boolean hasH264SVC, int writePlaybackFrame, int bsRate, int audioBsRate, OnActionResultListener listener);
    void setVideoQuality(String channelKey, int level);
    void pauseLiveStream();
}
