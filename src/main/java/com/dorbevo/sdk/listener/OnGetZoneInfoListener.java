/*
 * Callback with a result code and the person-detection zones as rectangles.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.hub.ZoneRect;

public interface OnGetZoneInfoListener {
    void onGetZoneResult(int code, ZoneRect[] zones);
}
