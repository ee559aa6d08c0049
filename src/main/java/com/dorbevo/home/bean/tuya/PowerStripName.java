package com.dorbevo.home.bean.tuya;

/**
 * A switch of a power strip: its data point code (such as "switch_1" or "switch_usb1"), its data
 * point id and the name the user gave it.
 */
public class PowerStripName implements java.io.Serializable {

    private String code;
    private String dpId;
    private String name;
    private boolean selected;

    public PowerStripName(String code, int dpId) {
        this.code = code;
        this.dpId = String.valueOf(dpId);
    }

    public String getCode() {
        return code;
    }

    public String getDpId() {
        return dpId;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PowerStripName{code=" + code + ", dpId=" + dpId + ", name=" + name + "}";
    }
}
