package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Presenter for the wake-up schedule list of one device or one group.
 */
public interface ILampScheduleWakeupListPresenter extends IBasePresenter {
    /**
     * The group call is valid only on a presenter built for a group; the device call only on one
     * built for a device. Both treat loops as the data-point id and time as its value.
     */
    void setGroupSchedule(String loops, String time);
    void setDeviceSchedule(String loops, String time);

    void loadTimerTask(String devId, String timeId);

    void getDeviceInfo(String devId);

    void showGroupInfo(long groupId);

    void release();
}
