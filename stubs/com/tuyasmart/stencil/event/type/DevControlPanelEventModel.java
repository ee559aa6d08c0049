// Stand-in for the Tuya SDK (not served here): asks the home page to open a device's panel.
package com.tuyasmart.stencil.event.type;

import android.os.Bundle;

public class DevControlPanelEventModel {
    private final String gwId;
    private Bundle extraInfo;

    public DevControlPanelEventModel(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() { return gwId; }
    /** Extras passed on to the panel. */
    public Bundle getExtraInfo() { return extraInfo; }
    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }
}
