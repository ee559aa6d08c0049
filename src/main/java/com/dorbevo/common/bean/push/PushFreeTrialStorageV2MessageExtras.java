/*
 * Second form of free-trial storage push extras: a device string, a uuid, two long time values and
 * an int free-cloud status.
 */
package com.dorbevo.common.bean.push;

public class PushFreeTrialStorageV2MessageExtras extends PushMessageBaseExtras {

    private String device;
    /**
     * time and message_time are longs, unlike the int time fields of PushDetectMessageExtras, so
     * values past int range parse without error.
     */
    private long time;
    private long message_time;
    private int free_cloud_status;
    private String uuid;

    public String getDevice() {
        return device;
    }

    public int getFree_cloud_status() {
        return free_cloud_status;
    }

    public long getMessage_time() {
        return message_time;
    }

    public long getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFree_cloud_status(int free_cloud_status) {
        this.free_cloud_status = free_cloud_status;
    }

    public void setMessage_time(long message_time) {
        this.message_time = message_time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
