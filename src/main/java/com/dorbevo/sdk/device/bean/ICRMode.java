package com.dorbevo.sdk.device.bean;

/**
 * Night vision (IR cut) mode of a camera.
 */
public enum ICRMode {
    ICR_MODE_AUTO(0),
    ICR_MODE_DAY(1),
    ICR_MODE_NIGHT(2);

    private final int intValue;

    ICRMode(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
