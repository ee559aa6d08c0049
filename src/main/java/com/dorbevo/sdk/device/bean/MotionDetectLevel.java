package com.dorbevo.sdk.device.bean;

/**
 * Motion detection level of a camera; the int values are the ones the app's alarm levels use.
 */
public enum MotionDetectLevel {
    MOTION_DETECT_CLOSE(0),
    MOTION_DETECT_LOW(1),
    MOTION_DETECT_MEDIUM(2),
    MOTION_DETECT_HIGH(3);

    private final int intValue;

    MotionDetectLevel(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * The level with this value, or null when none has it.
     */
    public static MotionDetectLevel getMotionDetectLevel(int value) {
        for (MotionDetectLevel level : values()) {
            if (level.intValue == value) {
                return level;
            }
        }
        return null;
    }
}
