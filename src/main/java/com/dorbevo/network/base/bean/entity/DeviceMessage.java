/*
 * Describes one message tied to a device, built from account, device, nickname and uuid strings,
 * int status, type and time fields, and a long id. Its shape differs from Message, which nests its
 * details in a MsgAllInfo object.
 */
package com.dorbevo.network.base.bean.entity;

public class DeviceMessage {
    /**
     * A long, so it can hold ids larger than the int range used by the time fields.
     */
    private long id;
    private String account;
    private String device;
    /**
     * Held as an int, separately from time; nothing relates or converts the two.
     */
    private int device_time;
    private int file_time;
    /**
     * A single string rather than a list, so any split into separate entries happens outside this
     * class.
     */
    private String files;
    private String nickname;
    private int status;
    private int time;
    private int type;
    private String uuid;

    public String getAccount() {
        return account;
    }

    public String getDevice() {
        return device;
    }

    public int getDevice_time() {
        return device_time;
    }

    public int getFile_time() {
        return file_time;
    }

    public String getFiles() {
        return files;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_time(int device_time) {
        this.device_time = device_time;
    }

    public void setFile_time(int file_time) {
        this.file_time = file_time;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
