package com.dorbevo.home.tuya.lamp.presenter;

/**
 * Sends a wake-up schedule to either a device or a group.
 */
public interface ILampScheduleWakeUpPresenter {
    /**
     * isGroup must match the target the presenter was built for.
     */
    void setSchedule(boolean isGroup, String dpId, String dpValue);
}
