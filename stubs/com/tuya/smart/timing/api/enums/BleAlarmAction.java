// Stand-in for the Tuya SDK (not served here): what was being done to a timer when a BLE device failed.
package com.tuya.smart.timing.api.enums;

public enum BleAlarmAction {
    ADD,
    UPDATE,
    DELETE,
    SYNC
}
