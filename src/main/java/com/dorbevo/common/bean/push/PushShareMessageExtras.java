package com.dorbevo.common.bean.push;

/**
 * Extras of the share pushes. Field names double as JSON keys when parsed with Gson; status is 3
 * when the invited user accepted and 2 when they declined.
 */
public class PushShareMessageExtras extends PushMessageBaseExtras {

    private int msg_id;
    private int share_id;
    private String account;
    private String device;
    private int status;
    private String uuid;

    public int getMsg_id() {
        return msg_id;
    }

    public int getShare_id() {
        return share_id;
    }

    public String getAccount() {
        return account;
    }

    public String getDevice() {
        return device;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }
}
