/*
 * Schedule screen actions: load, toggle and delete cloud timers by task and device id, write one
 * data point, and release the SDK instances when done.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.sdk.bean.Timer;

public interface IDeviceSchedulePresenter extends IBasePresenter {
    void queryTimer(String taskName, String devId);

    void updateTimerStatus(String taskName, String devId, String timerId, boolean isOpen, int position, Timer timer);

    void removeTimer(String taskName, String devId, String timerId, int position);

    void publishDps(String dpId, Object value);

    void release();
}
