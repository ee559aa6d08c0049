/*
 * Free-trial storage push extras naming the device by name and uuid, with a numeric uid, an expiry
 * value, a duration with a separate time-unit string and a file_time number.
 */
package com.dorbevo.common.bean.push;

public class PushFreeTrialStorageMessageExtras extends PushMessageBaseExtras {

    private String device_name;
    private String uuid;
    private int uid;
    /**
     * The only long here, so it accepts numbers beyond int range; oversized values for uid,
     * duration or file_time make Gson parsing fail instead.
     */
    private long expire_date;
    private int duration;
    /**
     * Kept as free text; nothing here checks it or combines it with duration.
     */
    private String time_unit;
    private int file_time;

    public String getDevice_name() {
        return device_name;
    }

    public int getDuration() {
        return duration;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public int getFile_time() {
        return file_time;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public int getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public void setFile_time(int file_time) {
        this.file_time = file_time;
    }

    public void setTime_unit(String time_unit) {
        this.time_unit = time_unit;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
