package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Takes the same arguments as IDoorbellPlaybackPresenter.loadPlaybackRecords.
 */
public interface IDorbevoDayPresenter extends IBasePresenter {
    void loadDayRecords(String deviceId, boolean isCloud, String channelKey, long time, int timeZone, int scaleMode, int selectedMode, int deviceType, boolean needEvent);
}
