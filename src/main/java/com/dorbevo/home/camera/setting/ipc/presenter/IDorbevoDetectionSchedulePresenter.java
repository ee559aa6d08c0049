/*
 * Saves or deletes detection schedule time slices for a device under a time mode; saving gets the
 * old slices as a string.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.home.bean.camera.DetectionSchedule;

public interface IDorbevoDetectionSchedulePresenter extends IBasePresenter {
    void saveDetectionSchedule(String uuid, int timeMode, String oldTimeSlices, DetectionSchedule newTimeSlices);
    void deleteDetectionSchedule(String uuid, int timeMode, String deletedTimeSlices);
}
