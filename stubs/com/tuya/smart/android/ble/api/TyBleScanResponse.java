// Stand-in for the Tuya SDK (not served here): each device a BLE scan finds.
package com.tuya.smart.android.ble.api;

public interface TyBleScanResponse {
    void onResult(ScanDeviceBean bean);
}
