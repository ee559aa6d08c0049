/*
 * Every timer call names a task and a device or group id. saveSchedule takes the data points as a
 * map, while updateTimerWithTask takes them inside an instruct JSON string.
 */
package com.dorbevo.home.tuya.device.model;

import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

/**
 * The timers of a device or group, kept by the cloud per timer task.
 */
public interface IScheduleModel {
    void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback);

    /**
     * Here loops comes after devId, but in updateTimerWithTask it comes before devId.
     */
    void saveSchedule(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback);

    /** instruct: [{"time":"hh:mm","dps":{...}}] */
    void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct, IResultStatusCallback callback);

    void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback);

    void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback);

    void release();
}
