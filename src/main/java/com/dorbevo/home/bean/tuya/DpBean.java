package com.dorbevo.home.bean.tuya;

/**
 * A Tuya data point, named by its id.
 */
public class DpBean {

    private String dpId;

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }
}
