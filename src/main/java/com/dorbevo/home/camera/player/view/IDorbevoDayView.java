package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

public interface IDorbevoDayView extends IBaseView {
    /**
     * Matches IDoorbellPlaybackView.showPlaybackList argument for argument.
     */
    void showDayPlaybackList(boolean isFromAll, boolean isEmpty, long date, List list, String type, String size, int utcOffset, int recordYear, int recordMonth, int first, int last, String deviceTime, String recordType, String date2, int status);
}
