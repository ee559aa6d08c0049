/*
 * Pairs a device id with its count of unread messages. Both are set in the constructor, and no
 * setter changes them afterwards.
 */
package com.dorbevo.home.bean.message;

/**
 * How many messages of one device are unread.
 */
public class DevMsgUnreadInfo {

    private String deviceId;
    private int unreadCount;

    public DevMsgUnreadInfo(String deviceId, int unreadCount) {
        this.deviceId = deviceId;
        this.unreadCount = unreadCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
