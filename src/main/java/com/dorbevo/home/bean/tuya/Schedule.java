package com.dorbevo.home.bean.tuya;

/**
 * A schedule of a plug, strip or lamp, read from its hex data point text: the on and off times
 * ("HH:mm"), the repeat description, whether it is on, and whether it is a cycle (on/off
 * repeating) schedule.
 */
public class Schedule {

    private String hexStr;
    private String timeOn;
    private String timeOff;
    private String des;
    private boolean open;
    private boolean cycleTime;
    private boolean showCycleTime;
    private boolean countDownConflict;

    public String getHexStr() {
        return hexStr;
    }

    public void setHexStr(String hexStr) {
        this.hexStr = hexStr;
    }

    public String getTimeOn() {
        return timeOn;
    }

    public void setTimeOn(String timeOn) {
        this.timeOn = timeOn;
    }

    public String getTimeOff() {
        return timeOff;
    }

    public void setTimeOff(String timeOff) {
        this.timeOff = timeOff;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(boolean cycleTime) {
        this.cycleTime = cycleTime;
    }

    public boolean isShowCycleTime() {
        return showCycleTime;
    }

    public void setShowCycleTime(boolean showCycleTime) {
        this.showCycleTime = showCycleTime;
    }

    public boolean isCountDownConflict() {
        return countDownConflict;
    }

    public void setCountDownConflict(boolean countDownConflict) {
        this.countDownConflict = countDownConflict;
    }
}
