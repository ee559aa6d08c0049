/*
 * Holds a file listing with the same fields as AwsDoorbellFileListResult, except that its list
 * elements are AwsFileInfo.
 */
package com.dorbevo.network.base.bean.entity.aws;

import java.util.List;

public class AwsFileListResult {

    private String deviceid;
    private String pictype;
    private String filetype;
    private String filedate;
    private String file_prefix;
    /**
     * expirationtime is a long and storage an int. Both read 0 when unset, which a caller cannot
     * tell apart from a real zero.
     */
    private long expirationtime;
    private int storage;
    private String userid;
    private List<AwsFileInfo> fileinfo;

    public String getDeviceid() {
        return deviceid;
    }

    public String getPictype() {
        return pictype;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFiledate() {
        return filedate;
    }

    /**
     * Named in camel case unlike the field file_prefix, so bean-property tools see filePrefix and
     * field-based tools see file_prefix.
     */
    public String getFilePrefix() {
        return file_prefix;
    }

    public long getExpirationtime() {
        return expirationtime;
    }

    public int getStorage() {
        return storage;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object; the result may be null.
     */
    public List<AwsFileInfo> getFileinfo() {
        return fileinfo;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setFiledate(String filedate) {
        this.filedate = filedate;
    }

    public void setFilePrefix(String file_prefix) {
        this.file_prefix = file_prefix;
    }

    public void setExpirationtime(long expirationtime) {
        this.expirationtime = expirationtime;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
