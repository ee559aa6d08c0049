// Stand-in for the Tuya SDK (not served here): how the timer page shows the hour.
package com.tuya.smart.timer.ui.enums;

public enum TIME_MODE {
    MODE_12,
    MODE_24
}
