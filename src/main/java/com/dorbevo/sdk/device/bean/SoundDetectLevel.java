package com.dorbevo.sdk.device.bean;

/**
 * Sound detection level of a camera; the int values are the ones the app's alarm levels use.
 */
public enum SoundDetectLevel {
    SOUND_DETECT_CLOSE(0),
    SOUND_DETECT_LOW(1),
    SOUND_DETECT_MEDIUM(2),
    SOUND_DETECT_HIGH(3);

    private final int intValue;

    SoundDetectLevel(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * The level with this value, or null when none has it.
     */
    public static SoundDetectLevel getSoundDetectLevel(int value) {
        for (SoundDetectLevel level : values()) {
            if (level.intValue == value) {
                return level;
            }
        }
        return null;
    }
}
