// Stand-in for the Tuya SDK (not served here): the SDK's event bus.
package com.tuya.smart.android.base;

public final class TuyaSmartSdk {
    private static final TuyaEventBus BUS = new TuyaEventBus();

    private TuyaSmartSdk() {}

    public static TuyaEventBus getEventBus() {
        return BUS;
    }
}
