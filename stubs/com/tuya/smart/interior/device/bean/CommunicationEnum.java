// Stand-in for the Tuya SDK (not served here): the channels a device is reached through.
package com.tuya.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN,
    MQTT,
    HTTP,
    BLE
}
