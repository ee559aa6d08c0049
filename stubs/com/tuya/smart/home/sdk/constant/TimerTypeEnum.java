// Stand-in for the Tuya SDK (not served here): whether a timer belongs to a device or a device group.
package com.tuya.smart.home.sdk.constant;

public enum TimerTypeEnum {
    DEVICE,
    DEVICE_GROUP
}
