/*
 * Declares a single day-record load taking the same nine arguments as loadPlaybackRecords.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IDorbevoDayPresenter extends IBasePresenter {
    void loadDayRecords(String deviceId, boolean isCloud, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent);
}
