/*
 * Presenter contract implemented by PowerStripSchedulePresenterImpl for listing a task's timers,
 * toggling or removing one timer by id and list index, and writing a string data point.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.bean.Timer;

public interface IPowerStripSchedulePresenter extends IBasePresenter {
    void loadTimerTask(String taskName, String deviceId, boolean isLoading);
    void updateTimerStatus(String taskName, String deviceId, String timerId, boolean isEnabled, int index, Timer timer);
    void removeTimer(String taskName, String deviceId, String timerId, int index);
    void setDpValue(String dpId, String dpValue);
}
