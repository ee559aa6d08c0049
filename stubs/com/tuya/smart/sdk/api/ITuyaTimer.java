// Stand-in for the Tuya SDK (not served here): the timers of devices and groups, kept per task name.
package com.tuya.smart.sdk.api;

import java.util.Map;

public interface ITuyaTimer {
    void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback);

    void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName, IResultStatusCallback callback);

    void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback);

    void updateTimerWithTask(String taskName, String devId, String timerId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback);

    void updateTimerWithTask(String taskName, String devId, String timerId, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName, IResultStatusCallback callback);

    void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback);

    void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback);
}
