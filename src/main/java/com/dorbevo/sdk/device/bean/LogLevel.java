package com.dorbevo.sdk.device.bean;

/**
 * Level of the device library's log; V is the most verbose.
 */
public enum LogLevel {
    LOG_LEVEL_V(0);

    private final int intValue;

    LogLevel(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
