/*
 * Carries an update check answer: a log text, a model, an int type and a version code.
 */
package com.dorbevo.network.base.bean.entity;

public class UpdateVersionResult {
    private String log;
    private String model;
    private int type;
    /**
     * vcode is a String, so the caller has to order two codes itself; compared as text, "10" ranks
     * before "9".
     */
    private String vcode;

    public String getLog() {
        return log;
    }

    public String getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public String getVcode() {
        return vcode;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
