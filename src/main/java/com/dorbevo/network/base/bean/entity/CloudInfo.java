/*
 * Describes one record with three long time values, a long file_time, int id and uid, and a string
 * uuid. Every field is set independently.
 */
package com.dorbevo.network.base.bean.entity;

public class CloudInfo {
    private long end_time;
    private long file_time;
    private int id;
    private long start_time;
    /**
     * Not derived from start_time and end_time, and nothing checks that end_time is not before
     * start_time.
     */
    private long total_time;
    /**
     * An int here, while LoginResult carries uid as a String.
     */
    private int uid;
    private String uuid;

    public long getEnd_time() {
        return end_time;
    }

    public long getFile_time() {
        return file_time;
    }

    public int getId() {
        return id;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getTotal_time() {
        return total_time;
    }

    public int getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setFile_time(long file_time) {
        this.file_time = file_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
