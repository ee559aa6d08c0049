/*
 * Declares the playback contract: message thumbnails, pack info, decrypting a movie file and a
 * day's records, where refreshPlaybackRecords may reuse cached results while loadPlaybackRecords
 * fetches anew.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IDoorbellPlaybackPresenter extends IBasePresenter {
    void queryDeviceMessages(String deviceId, int startTime, int limitCount);
    void queryPackInfo(String deviceId, String user, int packType);
    void decryptMovieFile(String filePath);
    void refreshPlaybackRecords(String deviceId, boolean isCloud, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent);
    void loadPlaybackRecords(String deviceId, boolean isCloud, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent);
}
