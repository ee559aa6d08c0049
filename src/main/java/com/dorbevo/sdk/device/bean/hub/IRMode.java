package com.dorbevo.sdk.device.bean.hub;

/**
 * Night vision (IR) mode of a doorbell or hub camera.
 */
public enum IRMode {
    IR_MODE_AUTO(0),
    IR_MODE_ON(1),
    IR_MODE_OFF(2);

    private final int intValue;

    IRMode(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * The mode with this value; unknown values give IR_MODE_AUTO.
     */
    public static IRMode getIRMode(int value) {
        for (IRMode mode : values()) {
            if (mode.intValue == value) {
                return mode;
            }
        }
        return IR_MODE_AUTO;
    }
}
