/*
 * Carries one version record as seven independent strings, each with a plain getter and setter and
 * no checks between them. The class neither parses nor validates any value.
 * DoorbellAppVersionResult reuses it for both its child and gateway entries.
 */
package com.dorbevo.network.base.bean.entity;

public class AppVersionResult {
    private String log;
    /**
     * Kept as a string, like currentVersionCode, so comparing the two as numbers means parsing
     * both first.
     */
    private String version_code;
    /**
     * Stored as given; nothing here computes or checks it against other data.
     */
    private String md5;
    private String key;
    private String type;
    private String model;
    private String currentVersionCode;

    public String getCurrentVersionCode() {
        return currentVersionCode;
    }

    public String getKey() {
        return key;
    }

    public String getLog() {
        return log;
    }

    public String getMd5() {
        return md5;
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setCurrentVersionCode(String currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
