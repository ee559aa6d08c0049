/*
 * A view with one callback that delivers a day's playback fragments together with the server,
 * record, storage and encryption settings for them.
 */
package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

public interface IDorbevoDayView extends IBaseView {
    void showDayPlaybackList(boolean isSuccess, boolean isCloud, long dayStartTime, List fragments, String fileType, String serverIp, int serverPort, int recordType, int gapTime, int storageType, int encryption, String appId, String apiSecret, String filePrefix, int seekTime);
}
