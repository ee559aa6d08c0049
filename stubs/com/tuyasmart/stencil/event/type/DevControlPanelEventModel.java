// Stand-in for the Tuya SDK (not served here): asks the home page to open a device's panel.
package com.tuyasmart.stencil.event.type;

public class DevControlPanelEventModel {
    private final String gwId;
    private String extraInfo;

    public DevControlPanelEventModel(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() { return gwId; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
}
