// Stand-in for the Tuya SDK (not served here): turns a timer on or off.
package com.tuya.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN,
    CLOSE
}
