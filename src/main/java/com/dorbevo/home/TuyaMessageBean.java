/*
 * Plain mutable data holder for one message record, with fields for an alarm type, a date string,
 * a read flag, a home id, an icon, the message text, the message id, a message type and its text,
 * and a numeric time. Values come in either through the ten-argument constructor or through the
 * setters, and the getters read them back unchanged.
 */
package com.dorbevo.home;

public class TuyaMessageBean {
    private int alarmType;
    private String dateTime;
    private boolean hasNotRead;
    private String homeId;
    private String icon;
    private String msgContent;
    private String msgId;
    private int msgType;
    private String msgTypeContent;
    private long time;

    /**
     * Leaves every field at its Java default (0, false, 0L or null) so the object can be filled
     * later through the setters.
     */
    public TuyaMessageBean() {
    }

    /**
     * Arguments are taken in the same order as the fields are declared, so a caller must pass the
     * two ints, the boolean and the long in exactly those positions.
     */
    public TuyaMessageBean(int alarmType, String dateTime, boolean hasNotRead, String homeId, String icon, String msgContent, String msgId, int msgType, String msgTypeContent, long time) {
        this.alarmType = alarmType;
        this.dateTime = dateTime;
        this.hasNotRead = hasNotRead;
        this.homeId = homeId;
        this.icon = icon;
        this.msgContent = msgContent;
        this.msgId = msgId;
        this.msgType = msgType;
        this.msgTypeContent = msgTypeContent;
        this.time = time;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The is-prefix form of this getter means bean-style tools see a boolean property named
     * hasNotRead.
     */
    public boolean isHasNotRead() {
        return hasNotRead;
    }

    public void setHasNotRead(boolean hasNotRead) {
        this.hasNotRead = hasNotRead;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public void setMsgTypeContent(String msgTypeContent) {
        this.msgTypeContent = msgTypeContent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
