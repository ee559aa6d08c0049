// Stand-in for the Tuya SDK (not served here): told of data a BLE device sent as is.
package com.tuya.smart.android.ble.api;

public interface BleIotDataListener {
    void onReceive(String devId, DevIotDataBean data);
}
