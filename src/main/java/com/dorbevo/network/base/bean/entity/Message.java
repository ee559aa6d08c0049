/*
 * Describes one message record, with its details nested in a MsgAllInfo object instead of flat
 * fields. The id is a long, and time, type, status and uid are ints.
 */
package com.dorbevo.network.base.bean.entity;

public class Message {
    private long id;
    /**
     * A nested object reference that stays null until set; the getter returns that same object.
     */
    private MsgAllInfo msg;
    private int status;
    private int time;
    private int type;
    private int uid;
    private String uuid;

    public long getId() {
        return id;
    }

    public MsgAllInfo getMsg() {
        return msg;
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

    public int getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsg(MsgAllInfo msg) {
        this.msg = msg;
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

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
