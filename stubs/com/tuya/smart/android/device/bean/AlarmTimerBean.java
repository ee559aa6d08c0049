// Stand-in for the Tuya SDK (not served here): one timer as the timer pages show it: its id, time, weekdays, data points, on/off, name and push flag.
package com.tuya.smart.android.device.bean;

public class AlarmTimerBean {
    private String groupId;
    private String time;
    private String loops = "0000000";
    private String value;
    private int status = 1;
    private String aliasName;
    private boolean isAppPush;

    /** The timer's id. */
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getLoops() { return loops; }
    public void setLoops(String loops) { this.loops = loops; }
    /** The data points the timer sets, as JSON text. */
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    /** 1 while the timer is on, 0 while it is off. */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getAliasName() { return aliasName; }
    public void setAliasName(String aliasName) { this.aliasName = aliasName; }
    public boolean getIsAppPush() { return isAppPush; }
    public void setIsAppPush(boolean isAppPush) { this.isAppPush = isAppPush; }
}
