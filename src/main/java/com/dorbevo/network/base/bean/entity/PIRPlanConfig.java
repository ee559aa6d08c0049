package com.dorbevo.network.base.bean.entity;

/**
 * One detection schedule of DeviceConfig.PIRPlanList. Gson writes all four fields to the timing
 * config, read or not. startTime and endTime are minutes of the day; weekArr holds one flag per
 * week day, Sunday first (1 = the plan runs that day).
 */
public class PIRPlanConfig {
    private int id;
    private int startTime;
    private int endTime;
    private int[] weekArr;

    public int getId() {
        return id;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int[] getWeekArr() {
        return weekArr;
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

    public void setWeekArr(int[] weekArr) {
        this.weekArr = weekArr;
    }
}
