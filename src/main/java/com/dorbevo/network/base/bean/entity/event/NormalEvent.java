/*
 * Generic event record that pairs a payload of type T with an account, a description, a device id
 * and a time, each held in a field with its own getter and setter.
 */
package com.dorbevo.network.base.bean.entity.event;

public class NormalEvent<T> {
    private String account;
    private T data;
    private String description;
    private String deviceId;
    /**
     * time is a primitive long, so an event whose time was never set reports 0 rather than null;
     * this class fixes no unit for it.
     */
    private long time;

    public String getAccount() {
        return account;
    }

    public T getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTime() {
        return time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
