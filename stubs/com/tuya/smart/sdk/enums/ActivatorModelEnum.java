// Stand-in for the Tuya SDK (not served here): the Wi-Fi pairing modes: EZ (smart config) and AP (the device's own hotspot).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ,
    TY_AP
}
