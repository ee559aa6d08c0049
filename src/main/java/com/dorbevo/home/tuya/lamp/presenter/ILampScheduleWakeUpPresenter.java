package com.dorbevo.home.tuya.lamp.presenter;

/**
 * Sends a wake-up schedule to either a device or a group.
 */
public interface ILampScheduleWakeUpPresenter {
    /**
     * In the implementation loops is used as the data-point id and time as its value; isGroup must
     * match the target the presenter was built for.
     */
    void setSchedule(boolean isGroup, String loops, String time);
}
