// Stand-in for the Tuya SDK (not served here): the timers of one task (a named list of timers) of a device or group.
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class TimerTask {
    private String timerTaskName;
    private int timerTaskStatus = 1;
    private List<Timer> timerList = new ArrayList<>();

    public String getTimerTaskName() { return timerTaskName; }
    public void setTimerTaskName(String timerTaskName) { this.timerTaskName = timerTaskName; }
    public int getTimerTaskStatus() { return timerTaskStatus; }
    public void setTimerTaskStatus(int timerTaskStatus) { this.timerTaskStatus = timerTaskStatus; }
    public List<Timer> getTimerList() { return timerList; }
    public void setTimerList(List<Timer> timerList) { this.timerList = timerList; }
}
