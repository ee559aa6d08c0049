// Stand-in for the Tuya SDK (not served here): one timer of a timer task: when it runs, on which weekdays, and the data points it sets.
package com.tuya.smart.sdk.bean;

public class Timer {
    private String timerId;
    private String time;
    private String loops;
    private String value;
    private String dpId;
    private String aliasName;
    private String date;
    private int status = 1;
    private boolean isAppPush;

    public String getTimerId() { return timerId; }
    public void setTimerId(String timerId) { this.timerId = timerId; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getLoops() { return loops; }
    public void setLoops(String loops) { this.loops = loops; }
    /** The data points the timer sets, as JSON text. */
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getDpId() { return dpId; }
    public void setDpId(String dpId) { this.dpId = dpId; }
    public String getAliasName() { return aliasName; }
    public void setAliasName(String aliasName) { this.aliasName = aliasName; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    /** 1 while the timer is on, 0 while it is off. */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isAppPush() { return isAppPush; }
    public void setIsAppPush(boolean isAppPush) { this.isAppPush = isAppPush; }
}
