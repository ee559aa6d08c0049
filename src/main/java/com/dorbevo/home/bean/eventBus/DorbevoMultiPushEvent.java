/*
 * Bundles a push detection message with two indices, a view pager position and a device position,
 * plus an optional string tag. All four values are read back only through the getters and can be
 * replaced through the setters.
 */
package com.dorbevo.home.bean.eventBus;

import com.dorbevo.common.bean.push.PushDetectMessageExtras;

public class DorbevoMultiPushEvent {
    private int viewpagerPosition;
    private int devicePositon;
    /**
     * Held by reference, so any change a receiver makes to this object is seen by every other
     * holder of it.
     */
    private PushDetectMessageExtras pushMsg;
    private String msgTag;

    public DorbevoMultiPushEvent() {
    }

    /**
     * The three-argument form leaves msgTag null, so code that reads getMsgTag must allow for
     * that.
     */
    public DorbevoMultiPushEvent(int viewpagerPosition, int devicePositon, PushDetectMessageExtras pushMsg) {
        this.viewpagerPosition = viewpagerPosition;
        this.devicePositon = devicePositon;
        this.pushMsg = pushMsg;
    }

    /**
     * viewpagerPosition and devicePositon are both ints in adjacent slots, so the compiler cannot
     * catch them being passed in swapped order.
     */
    public DorbevoMultiPushEvent(int viewpagerPosition, int devicePositon, PushDetectMessageExtras pushMsg, String msgTag) {
        this.viewpagerPosition = viewpagerPosition;
        this.devicePositon = devicePositon;
        this.pushMsg = pushMsg;
        this.msgTag = msgTag;
    }

    public int getDevicePositon() {
        return devicePositon;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public PushDetectMessageExtras getPushMsg() {
        return pushMsg;
    }

    public int getViewpagerPosition() {
        return viewpagerPosition;
    }

    public void setDevicePositon(int devicePositon) {
        this.devicePositon = devicePositon;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public void setPushMsg(PushDetectMessageExtras pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setViewpagerPosition(int viewpagerPosition) {
        this.viewpagerPosition = viewpagerPosition;
    }
}
