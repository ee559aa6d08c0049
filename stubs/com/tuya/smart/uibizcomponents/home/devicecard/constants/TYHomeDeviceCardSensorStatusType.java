// Stand-in for the Tuya SDK (not served here): the state a device card's sensor line shows.
package com.tuya.smart.uibizcomponents.home.devicecard.constants;

public enum TYHomeDeviceCardSensorStatusType {
    NORMAL,
    WARNING,
    ALERT,
    OFFLINE
}
