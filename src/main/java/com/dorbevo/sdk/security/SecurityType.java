package com.dorbevo.sdk.security;

/**
 * The cipher a cloud recording is encrypted with.
 */
public enum SecurityType {
    SECURITY_TYPE_TWOFISH(1);

    private final int intValue;

    SecurityType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * The type with this value, or null when none has it.
     */
    public static SecurityType getSecurityType(int value) {
        for (SecurityType type : values()) {
            if (type.intValue == value) {
                return type;
            }
        }
        return null;
    }
}
