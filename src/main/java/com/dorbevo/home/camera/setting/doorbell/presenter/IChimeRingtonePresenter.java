/*
 * Declares the chime ringtone operations a view can call. Apart from stopLastRingPolling and
 * destroy, each one takes the device's uuid.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Chime ringtone operations, each keyed by the device id.
 */
public interface IChimeRingtonePresenter extends IBasePresenter {
    void getDeviceLastRing(String uuid);
    void stopLastRingPolling();
    void loadRingtoneIndex(String uuid);
    void pollLastRing(String uuid);
    void setRingtone(String uuid, int index);
    void downloadRingtone(String uuid, String md5, String url);
    void destroy();
}
