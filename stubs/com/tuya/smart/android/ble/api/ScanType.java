// Stand-in for the Tuya SDK (not served here): which kinds of BLE devices a scan reports.
package com.tuya.smart.android.ble.api;

public enum ScanType {
    SINGLE,
    MESH,
    SIG_MESH
}
