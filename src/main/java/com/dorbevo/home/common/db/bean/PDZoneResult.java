/*
 * Wraps an array of ZoneRect; DeviceCmdResultParam stores one as pdZone.
 */
package com.dorbevo.home.common.db.bean;

import com.dorbevo.sdk.device.bean.hub.ZoneRect;

public class PDZoneResult {

    private ZoneRect[] rects;

    public ZoneRect[] getRects() {
        return rects;
    }

    public void setRects(ZoneRect[] rects) {
        this.rects = rects;
    }
}
