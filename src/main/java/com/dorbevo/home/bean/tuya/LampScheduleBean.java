/*
 * Mutable holder for one lamp schedule entry, filled and read only through its getters and
 * setters. No value is checked or derived. The fields are independent, so changing one never
 * updates another. A new instance has null strings, zero ints and a false scheduleValid.
 */
package com.dorbevo.home.bean.tuya;

public class LampScheduleBean {

    private int scheduleType;
    private int scheduleState;
    /**
     * Kept apart from scheduleValidValue below. Setting either one leaves the other unchanged, so
     * callers must keep the two in step themselves.
     */
    private boolean scheduleValid;
    /**
     * The field name is spelled schduleInfoDes here and in its accessors, so any rename must
     * change all three together.
     */
    private String schduleInfoDes;
    private String scheduleValidValue;
    private String timeStr;
    private String weekStr;
    private String dpIdValue;
    private String status;
    private String value;

    /**
     * Leaves every field at its default until a setter runs.
     */
    public LampScheduleBean() {
    }

    public String getDpIdValue() {
        return dpIdValue;
    }

    public void setDpIdValue(String dpIdValue) {
        this.dpIdValue = dpIdValue;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getScheduleValidValue() {
        return scheduleValidValue;
    }

    public void setScheduleValidValue(String scheduleValidValue) {
        this.scheduleValidValue = scheduleValidValue;
    }

    public String getSchduleInfoDes() {
        return schduleInfoDes;
    }

    public void setSchduleInfoDes(String schduleInfoDes) {
        this.schduleInfoDes = schduleInfoDes;
    }

    public int getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }

    public boolean isScheduleValid() {
        return scheduleValid;
    }

    public void setScheduleValid(boolean scheduleValid) {
        this.scheduleValid = scheduleValid;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
