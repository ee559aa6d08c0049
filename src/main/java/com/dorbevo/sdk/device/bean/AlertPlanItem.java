/*
 * Mutable holder of one schedule entry: a start time, an end time and a status, all plain ints
 * with no range checks. DevAllSettingsV2 carries arrays of it for motion and sound plans, and the
 * plan listeners deliver lists of it.
 */
package com.dorbevo.sdk.device.bean;

/**
 * One detection schedule entry of a camera.
 */
public class AlertPlanItem {
    private int startTime;
    private int endTime;
    private int status;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
