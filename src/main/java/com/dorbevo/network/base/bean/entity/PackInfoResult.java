/*
 * Holds one service pack record as plain fields with direct accessors, and nothing is derived or
 * checked between them. end_time, start_time and total_time are longs, while the is_ and exist_
 * flags are ints rather than booleans. showTitle and hideButtonLine are two extra booleans kept
 * apart from the rest. Every value starts at its Java default: 0, 0.0f, false or null.
 */
package com.dorbevo.network.base.bean.entity;

public class PackInfoResult {

    /**
     * end_time, start_time and total_time are longs, so values past the int range are kept.
     * Nothing ties total_time to end_time minus start_time.
     */
    private long end_time;
    /**
     * exist_cloud, is_event and is_free are ints, not booleans, so any int value is accepted.
     * Callers compare them as numbers.
     */
    private int exist_cloud;
    private int file_time;
    private int id;
    private int is_event;
    private int is_free;
    private String model;
    private String name;
    private String owner;
    private int service_level;
    private int sort_level;
    private long start_time;
    private int status;
    private long total_time;
    /**
     * uid is a String here, unlike the int uid in the Msg classes, so values cannot be passed
     * between them without conversion.
     */
    private String uid;
    private String uuid;
    /**
     * zone is a float, so fractional values are kept.
     */
    private float zone;

    /**
     * These two booleans default to false and have only isX/setX accessors; nothing in this class
     * sets or reads them on its own.
     */
    private boolean showTitle;
    private boolean hideButtonLine;

    public long getEnd_time() {
        return end_time;
    }

    public int getExist_cloud() {
        return exist_cloud;
    }

    public int getFile_time() {
        return file_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_event() {
        return is_event;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public int getService_level() {
        return service_level;
    }

    public int getSort_level() {
        return sort_level;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public long getTotal_time() {
        return total_time;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public float getZone() {
        return zone;
    }

    /**
     * Boolean getters use the is prefix, unlike the get prefix on every other field here.
     */
    public boolean isHideButtonLine() {
        return hideButtonLine;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExist_cloud(int exist_cloud) {
        this.exist_cloud = exist_cloud;
    }

    public void setFile_time(int file_time) {
        this.file_time = file_time;
    }

    public void setHideButtonLine(boolean hideButtonLine) {
        this.hideButtonLine = hideButtonLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_event(int is_event) {
        this.is_event = is_event;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setService_level(int service_level) {
        this.service_level = service_level;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setSort_level(int sort_level) {
        this.sort_level = sort_level;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setZone(float zone) {
        this.zone = zone;
    }
}
