/*
 * Adds a device timer from a map of dps values and a time, or rewrites an existing timer from a
 * JSON instruction list.
 */
package com.dorbevo.home.tuya.device.presenter;

import java.util.Map;

public interface IScheduleActionPresenter {
    void addTimer(String taskName, String devId, String loops, Map<String, Object> dps, String time);

    /** instruct: [{"time":"hh:mm","dps":{...}}] */
    void updateTimer(String taskName, String loops, String devId, String timerId, String instruct);
}
