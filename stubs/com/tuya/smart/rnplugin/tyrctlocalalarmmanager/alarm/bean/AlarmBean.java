// Stand-in for the Tuya SDK (not served here): a local alarm a panel set: when it rings, what it says and which device it is for.
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean;

public class AlarmBean {
    private String identify;
    private String name;
    private String content;
    private long notifyTime;
    private int countdown;
    private String bizId;
    private int isPause;
    private int isPush = 1;
    private int type;
    private long homeId;
    private String id;
    private long pauseTime;

    public String getIdentify() { return identify; }
    public void setIdentify(String identify) { this.identify = identify; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /** When it rings, in milliseconds since the epoch. */
    public long getNotifyTime() { return notifyTime; }
    public void setNotifyTime(long notifyTime) { this.notifyTime = notifyTime; }
    public int getCountdown() { return countdown; }
    public void setCountdown(int countdown) { this.countdown = countdown; }
    /** The device the alarm is for. */
    public String getBizId() { return bizId; }
    public void setBizId(String bizId) { this.bizId = bizId; }
    public int getIsPause() { return isPause; }
    public void setIsPause(int isPause) { this.isPause = isPause; }
    public int getIsPush() { return isPush; }
    public void setIsPush(int isPush) { this.isPush = isPush; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getPauseTime() { return pauseTime; }
    public void setPauseTime(long pauseTime) { this.pauseTime = pauseTime; }
}
