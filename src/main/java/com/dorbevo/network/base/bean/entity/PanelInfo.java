/*
 * Describes one downloadable panel entry with version strings, checksums, a url and identifiers.
 * PanelInfoResult.App holds one of these per named slot. The class only stores values and prints
 * them, and checks no checksum or version. toString lists all fourteen fields for logging and
 * debugging.
 */
package com.dorbevo.network.base.bean.entity;

public class PanelInfo {

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String appPlatformVersion;
    String content;
    String device_model;
    String file_key;
    /**
     * jsbundlemd5 and md5 are kept as two separate Strings; nothing here compares either one to
     * any content.
     */
    String jsbundlemd5;
    String md5;
    String notes;
    /**
     * os_type is the only int field and starts at 0; all others are Strings that start at null.
     */
    int os_type;
    String moduleName;
    String version;
    String uiid;
    String url;
    String appMainVersion;
    String type;

    public PanelInfo() {

    }

    public String getAppMainVersion() {
        return appMainVersion;
    }

    public String getAppPlatformVersion() {
        return appPlatformVersion;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getFile_key() {
        return file_key;
    }

    public String getJsbundlemd5() {
        return jsbundlemd5;
    }

    public String getMd5() {
        return md5;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNotes() {
        return notes;
    }

    public int getOs_type() {
        return os_type;
    }

    public String getType() {
        return type;
    }

    public String getUiid() {
        return uiid;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setAppMainVersion(String appMainVersion) {
        this.appMainVersion = appMainVersion;
    }

    public void setAppPlatformVersion(String appPlatformVersion) {
        this.appPlatformVersion = appPlatformVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setFile_key(String file_key) {
        this.file_key = file_key;
    }

    public void setJsbundlemd5(String jsbundlemd5) {
        this.jsbundlemd5 = jsbundlemd5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints fields in declaration order, not getter order. Strings are wrapped in single quotes
     * and os_type is printed bare. String concatenation turns a null into the text null, so an
     * unset version prints version='null', the same as the literal string "null". For example,
     * os_type 2 and version "1.0" print ", os_type=2" followed later by ", version='1.0'".
     */
    @Override
    public String toString() {
        return "PanelInfo{" +
                "appPlatformVersion='" + appPlatformVersion + '\'' +
                ", content='" + content + '\'' +
                ", device_model='" + device_model + '\'' +
                ", file_key='" + file_key + '\'' +
                ", jsbundlemd5='" + jsbundlemd5 + '\'' +
                ", md5='" + md5 + '\'' +
                ", notes='" + notes + '\'' +
                ", os_type=" + os_type +
                ", moduleName='" + moduleName + '\'' +
                ", version='" + version + '\'' +
                ", uiid='" + uiid + '\'' +
                ", url='" + url + '\'' +
                ", appMainVersion='" + appMainVersion + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
