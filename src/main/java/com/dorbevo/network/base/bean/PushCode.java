/*
 * Push notification types, each tied to the integer code carried by a push message. getCode turns
 * a received code into its constant by comparing it with each constant's code in turn, and falls
 * back to UNKNOWN. Apart from UNKNOWN (0) and NORMAL (1), the codes run from 2000 upward.
 */
package com.dorbevo.network.base.bean;

public enum PushCode {
    /**
     * Fallback for unmatched codes; getCode has no check for it, so getCode(0) still gives UNKNOWN
     * through the final return.
     */
    UNKNOWN(0),

    NORMAL(1),
    NORMAL_SYSTEM_MSG(2000),//普通系统消息
    MOTION_DETECT(2001),//移动侦测
    SOUND_DETECT(2002),//声音侦测
    PUSH_SHARE_MSG_TO_SHARER(2003),//推送接收方设备共享请求
    PUSH_SHARE_STATUS_TO_OWNER(2004),//推送设备共享状态给发起方
    OWNER_REMOVE_SHARE_NOTIFY_SHARER(2005),//发送方取消共享，通知接收方
    SHARER_REMOVER_SHARE_NOTIFY_OWNER(2006),//接收方删除分享设备，通知发送方
    ORDER_FINISH(2007),
    BACKGROUND_DEAL_FEEDBACK_STATUS(2008),
    DEVICE_UPDATE_SUCCESS(2009),// 设备固件升级成功
    DEVICE_UPDATE_FAILED(2010),// 设备固件升级失败
    USER_OTHER_PLACE_UPDAET(2011),// 用户其他地方升级中
    DEVICE_UPDATE_START(2012),// 设备开始升级
    DEVICE_SD_LEAK(2013),// 设备sd卡丢失

    CLOUD_SUBSCRIBE_CANCEL(2014), // 云服务取消
    CLOUD_SUBSCRIBE_RENEWAL(2015), // 云服务续订
    CLOUD_SUBSCRIBE_EXPIRED(2016), // 云服务过期

    PUSH_ACTIVE(2017),
    /**
     * Codes 2018, 2019 and 2026 have no constant here, so getCode returns UNKNOWN for them.
     */
    PUSH_DEVICE_BOUND(2020),
    PUSH_LOW_BATTERY(2021),
    PIR_DETECT(2022),
    PUSH_DOORBELL_CALLING(2023),
    FREE_TRIAL_STORAGE(2024),
    CRYING_DETECT(2025),
    FREE_CLOUD_TRIAL_STORAGE(2027),;

    /**
     * Public and not final; getCode compares against whatever values these fields hold when it
     * runs.
     */
    public int code;

    /**
     * Enum constructors run once per constant during class initialization, so every code is set
     * before any lookup can happen.
     */
    PushCode(int code) {
        this.code = code;
    }

    /**
     * Maps a raw push code to its constant. It is an instance method, so it needs some constant to
     * call it on, e.g. UNKNOWN.getCode(2001) gives MOTION_DETECT. Each constant apart from UNKNOWN
     * is checked below. A new constant also needs its own check here.
     */
    public PushCode getCode(int code) {
        // Checks run in declaration order and return on the first match; every code here is
        // distinct, so the order does not change the result.
        if(code == NORMAL.code) {
            return NORMAL;
        }

        if(code == NORMAL_SYSTEM_MSG.code) {
            return NORMAL_SYSTEM_MSG;
        }

        if(code == MOTION_DETECT.code) {
            return MOTION_DETECT;
        }

        if(code == SOUND_DETECT.code) {
            return SOUND_DETECT;
        }

        if(code == PUSH_SHARE_MSG_TO_SHARER.code) {
            return PUSH_SHARE_MSG_TO_SHARER;
        }

        if(code == PUSH_SHARE_STATUS_TO_OWNER.code) {
            return PUSH_SHARE_STATUS_TO_OWNER;
        }

        if(code == OWNER_REMOVE_SHARE_NOTIFY_SHARER.code) {
            return OWNER_REMOVE_SHARE_NOTIFY_SHARER;
        }

        if(code == SHARER_REMOVER_SHARE_NOTIFY_OWNER.code) {
            return SHARER_REMOVER_SHARE_NOTIFY_OWNER;
        }

        if(code == ORDER_FINISH.code) {
            return ORDER_FINISH;
        }

        if (code == BACKGROUND_DEAL_FEEDBACK_STATUS.code) {
            return BACKGROUND_DEAL_FEEDBACK_STATUS;
        }

        if (code == DEVICE_UPDATE_SUCCESS.code) {
            return DEVICE_UPDATE_SUCCESS;
        }

        if (code == DEVICE_UPDATE_FAILED.code) {
            return DEVICE_UPDATE_FAILED;
        }

        if (code == USER_OTHER_PLACE_UPDAET.code) {
            return USER_OTHER_PLACE_UPDAET;
        }

        if (code == DEVICE_UPDATE_START.code) {
            return DEVICE_UPDATE_START;
        }

        if (code == DEVICE_SD_LEAK.code) {
            return DEVICE_SD_LEAK;
        }

        if (code == CLOUD_SUBSCRIBE_CANCEL.code) {
            return CLOUD_SUBSCRIBE_CANCEL;
        }

        if (code == CLOUD_SUBSCRIBE_RENEWAL.code) {
            return CLOUD_SUBSCRIBE_RENEWAL;
        }

        if (code == CLOUD_SUBSCRIBE_EXPIRED.code) {
            return CLOUD_SUBSCRIBE_EXPIRED;
        }

        if (code == PUSH_ACTIVE.code) {
            return PUSH_ACTIVE;
        }

        if (code == PUSH_DEVICE_BOUND.code) {
            return PUSH_DEVICE_BOUND;
        }

        if (code == PUSH_LOW_BATTERY.code) {
            return PUSH_LOW_BATTERY;
        }

        if (code == PIR_DETECT.code) {
            return PIR_DETECT;
        }

        if (code == PUSH_DOORBELL_CALLING.code) {
            return PUSH_DOORBELL_CALLING;
        }

        if (code == FREE_TRIAL_STORAGE.code) {
            return FREE_TRIAL_STORAGE;
        }

        if (code == CRYING_DETECT.code) {
            return CRYING_DETECT;
        }

        if (code == FREE_CLOUD_TRIAL_STORAGE.code) {
            return FREE_CLOUD_TRIAL_STORAGE;
        }

        // Reached for any code without a match, such as a negative value, 0, or 2026, which sits
        // between CRYING_DETECT and FREE_CLOUD_TRIAL_STORAGE.
        return UNKNOWN;
    }
}
