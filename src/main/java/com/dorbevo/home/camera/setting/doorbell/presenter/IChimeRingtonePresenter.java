package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Chime ringtone operations, each keyed by a ring id string.
 */
public interface IChimeRingtonePresenter extends IBasePresenter {
    void getDeviceLastRing(String ringId);
    void loadRingtoneList();
    void deleteChimeRing(String ringId);
    void playRingtone(String ringId);
    void setRingtone(String ringId, int ringIndex);
    void saveChimeRecord(String filePath, String ringId, String ringName);
    void destroy();
}
