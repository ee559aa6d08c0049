package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Presenter for the wake-up schedule list of one device or one group.
 */
public interface ILampScheduleWakeupListPresenter extends IBasePresenter {
    /**
     * The group call is valid only on a presenter built for a group; the device call only on one
     * built for a device.
     */
    void setGroupSchedule(String dpId, String dpValue);
    void setDeviceSchedule(String dpId, String dpValue);

    void loadTimerTask(String devId, String timeId);

    void getDeviceInfo(String devId);

    void showGroupInfo(long groupId);

    void release();
}
