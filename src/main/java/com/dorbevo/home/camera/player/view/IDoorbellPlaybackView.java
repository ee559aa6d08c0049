package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.List;
import java.util.Map;

public interface IDoorbellPlaybackView extends IBaseView {
    void showDecryptedVideo(boolean isSuccess, String filePath);
    void showRecordThumbnails(boolean isSuccess, Map thumbnailFiles);
    /**
     * Same parameters in the same order as IDorbevoDayView.showDayPlaybackList.
     */
    void showPlaybackList(boolean isSuccess, boolean isCloud, long dayStartTime, List fragments, String fileType, String serverIp, int serverPort, int recordType, int gapTime, int storageType, int encryption, String appId, String apiSecret, String filePrefix, int seekTime);
    /**
     * Unlike showPlaybackList, this takes the fragments with events as a second list and whether the
     * day has any event, and no app id or secret.
     */
    void showDayRecords(boolean isSuccess, boolean isCloud, long dayStartTime, List fragments, List eventFragments, String fileType, String serverIp, int serverPort, int recordType, int gapTime, int storageType, int encryption, String filePrefix, int seekTime, boolean hasEventRecord);
    /**
     * result is "SUCCESS" or "ERROR".
     */
    void showPlaybackPackInfo(String result, PackInfoResult packInfo);
}
