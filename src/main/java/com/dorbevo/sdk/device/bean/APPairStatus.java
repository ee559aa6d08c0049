package com.dorbevo.sdk.device.bean;

/**
 * Where a device in AP mode is with its pairing: waiting for the Wi-Fi settings, or holding them.
 */
public enum APPairStatus {
    WAITING_WIFI(0),
    WIFI_RECEIVED(1);

    private final int intValue;

    APPairStatus(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
