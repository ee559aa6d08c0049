package com.dorbevo.sdk.device.bean;

/**
 * PIR sensitivity of a hub camera or doorbell.
 */
public enum SensitivityLevel {
    SENSITIVITY_LEVEL_LOW,
    SENSITIVITY_LEVEL_MIDDLE,
    SENSITIVITY_LEVEL_HIGH
}
