/*
 * One call that updates a timer by id, with its dps passed as a string.
 */
package com.dorbevo.home.tuya.device.presenter;

public interface IScheduleActionUpdatePresenter {
    void updateTimer(String devId, String dps, String id, String task, String alias);
}
