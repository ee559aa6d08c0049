package com.dorbevo.network.base.bean.entity;

/**
 * One detection schedule of DeviceConfig.PIRPlanList. Gson writes all three fields to the timing
 * config, read or not.
 */
public class PIRPlanConfig {
    private int id;
    private int startTime;
    private int endTime;

    public int getId() {
        return id;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
