package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * Channel-level calls take a channelKey and device-level calls take a modelName; releaseResources
 * is separate from stopPlayback.
 */
public interface IDoorbllLivePlayerPresenter extends IBasePresenter {
    void updateNetworkConfig(String modelName, String ssid, String password);
    void setDeviceSetting(String modelName, OnActionResultListener listener);
    void setNightVision(String type, OnActionResultListener listener);
    void setVideoQuality(String channelKey, int level);
    void setLedBrightness(String modelName, LedBrightness brightness, int quality);
    void queryDeviceStatus(String modelName);
    void sendPushNotice(String channelKey, String cmd, String content);
    void startLiveStream(String modelName, String deviceId, String uid, boolean isCallingState, int videoQuality);
    void pauseLiveStream();
    void stopPlayback();
    void releaseResources();
}
