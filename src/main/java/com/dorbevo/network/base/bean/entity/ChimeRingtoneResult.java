/*
 * Holds five ringtone strings with plain accessors; none of them is trimmed, parsed or validated.
 * The name and now_name fields are kept separately, and no rule here ties one to the other.
 */
package com.dorbevo.network.base.bean.entity;

public class ChimeRingtoneResult {
    private String ext;
    private String md5;
    private String name;
    private String now_name;
    /**
     * A string rather than a number, so callers compare it as text.
     */
    private String status;

    public String getExt() {
        return ext;
    }
    public String getMd5() {
        return md5;
    }
    public String getName() {
        return name;
    }
    public String getNow_name() {
        return now_name;
    }
    public String getStatus() {
        return status;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNow_name(String now_name) {
        this.now_name = now_name;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
