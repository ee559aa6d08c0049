/*
 * Detection push extras carrying a device id and name, two time values and a type code, plus the
 * inherited code and account.
 */
package com.dorbevo.common.bean.push;

public class PushDetectMessageExtras extends PushMessageBaseExtras {

    private String device_id;
    private String device;
    /**
     * time and utc_time are ints; a JSON number outside int range makes Gson throw, so
     * convertExtras returns null for the whole message.
     */
    private int time;
    private int type;
    private int utc_time;

    public String getDevice() {
        return device;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUtc_time() {
        return utc_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUtc_time(int utc_time) {
        this.utc_time = utc_time;
    }
}
