/*
 * Callbacks through which doorbell live-player results reach the screen. Every method takes the
 * device uid first, so the view can tell which device each result belongs to.
 */
package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.sdk.device.bean.LedBrightness;

public interface IDoorbellLivePlayerView extends IBaseView {
    void showPackInfo(String uid, PackInfoResult response);
    void showLedState(String uid, LedBrightness ledBrightness);
    void showAppVersion(String uid, DoorbellAppVersionResult response);
    void updateAudioState(String uid, boolean isPlaying, boolean isMuteAudio);
    void updateStorageState(String uid, int mode, boolean state);

    void onStreamError(String uid, String error, int type);

    void onDeviceInfoLoaded(String uid, String response);

    /**
     * Unlike showLedState, this also carries the level that was set, next to the brightness
     * object.
     */
    void onLedBrightnessSet(String uid, LedBrightness ledBrightness, int level);
}
