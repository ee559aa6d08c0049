// Stand-in for the Tuya SDK (not served here): tells the app's screens that something changed.
package com.tuyasmart.stencil.event;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;

public final class EventSender {
    private EventSender() {}

    /** A group's name changed: its open pages close and reload. */
    public static void groupNameEdit() {
        TuyaSmartSdk.getEventBus().post(new PageCloseEventModel());
    }
}
