package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.List;
import java.util.Map;

public interface IDoorbellPlaybackView extends IBaseView {
    void showLoadingState(boolean isInside, String type);
    void showEventCounts(boolean isSuccess, Map map);
    /**
     * Same parameters in the same order as IDorbevoDayView.showDayPlaybackList.
     */
    void showPlaybackList(boolean isFromAll, boolean isEmpty, long date, List list, String type, String size, int utcOffset, int recordYear, int recordMonth, int first, int last, String deviceTime, String recordType, String date2, int status);
    /**
     * Order differs from showPlaybackList: isEmpty precedes isFromAll and isInside comes last, so
     * swapped booleans still compile. This version takes two lists and no recordType or date2.
     */
    void showDayRecords(boolean isEmpty, boolean isFromAll, long date, List list, List list2, String type, String size, int utcOffset, int recordYear, int recordMonth, int first, int last, String deviceTime, int status, boolean isInside);
    /**
     * The offset is a String here, but the list callbacks take utcOffset as an int.
     */
    void showPlaybackPackInfo(String deviceUtcOffset, PackInfoResult response);
}
