/*
 * Carries a total message count and, optionally, separate system and device counts.
 */
package com.dorbevo.home.bean.eventBus;

public class MsgCountUpdateEvent {
    /**
     * These fields are public as well as having getters, so receivers can change them directly.
     */
    public int count;
    public int systemMsgCount;
    public int deviceMsgCount;

    /**
     * Leaves systemMsgCount and deviceMsgCount at 0. Nothing checks that count equals their sum;
     * for example, (5, 2, 2) is accepted as is.
     */
    public MsgCountUpdateEvent(int count) {
        this.count = count;
    }

    public MsgCountUpdateEvent(int count, int systemMsgCount, int deviceMsgCount) {
        this.count = count;
        this.systemMsgCount = systemMsgCount;
        this.deviceMsgCount = deviceMsgCount;
    }

    public int getCount() {
        return count;
    }

    public int getDeviceMsgCount() {
        return deviceMsgCount;
    }

    public int getSystemMsgCount() {
        return systemMsgCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeviceMsgCount(int deviceMsgCount) {
        this.deviceMsgCount = deviceMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.systemMsgCount = systemMsgCount;
    }
}
