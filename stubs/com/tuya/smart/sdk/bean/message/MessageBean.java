// Stand-in for the Tuya SDK (not served here): one message of the signed-in user's message center.
package com.tuya.smart.sdk.bean.message;

public class MessageBean {
    private String id;
    private long time;
    private String dateTime;
    private int msgType;
    private int alarmType;
    private String msgTypeContent;
    private String msgContent;
    private String icon;
    private String homeId;
    private boolean hasNotRead = true;

    public MessageBean() {}

    public MessageBean(String id, long time, String dateTime, int msgType, String title, String content, String homeId) {
        this.id = id;
        this.time = time;
        this.dateTime = dateTime;
        this.msgType = msgType;
        this.msgTypeContent = title;
        this.msgContent = content;
        this.homeId = homeId;
    }

    public String getId() { return id; }
    /** Seconds since the epoch. */
    public long getTime() { return time; }
    public String getDateTime() { return dateTime; }
    public int getMsgType() { return msgType; }
    public int getAlarmType() { return alarmType; }
    public String getMsgTypeContent() { return msgTypeContent; }
    public String getMsgContent() { return msgContent; }
    public String getIcon() { return icon; }
    public String getHomeId() { return homeId; }
    public boolean isHasNotRead() { return hasNotRead; }
}
