/*
 * Carries one share operation code taken from the constants below.
 */
package com.dorbevo.home.bean.eventBus;

public class TuyaShareOperateEvent {
    /**
     * The codes start at 1, so the 0 left by the no-argument constructor matches none of them.
     */
    public static final int REMOVE_SINGLE_DEVICE_SUCCESS = 0x01;
    public static final int ADD_SHARE_USER_SUCCESS = 0x02;
    public static final int REMOVE_SHARE_USER_SUCCESS = 0x03;
    public static final int NEED_REFRESH_SHARE_DEVICE = 0x04;

    private int mOperate;

    public TuyaShareOperateEvent() {

    }

    public TuyaShareOperateEvent(int operate) {
        mOperate = operate;
    }

    public int getOperate() {
        return mOperate;
    }

    public void setOperate(int operate) {
        mOperate = operate;
    }
}
