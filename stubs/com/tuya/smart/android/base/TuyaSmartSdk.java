// Stand-in for the Tuya SDK (not served here): the SDK's event bus.
package com.tuya.smart.android.base;

import org.greenrobot.eventbus.EventBus;

public final class TuyaSmartSdk {
    private static final EventBus BUS = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).throwSubscriberException(false).build();

    private TuyaSmartSdk() {}

    public static EventBus getEventBus() {
        return BUS;
    }
}
