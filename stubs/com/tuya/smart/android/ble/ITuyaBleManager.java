// Stand-in for the Tuya SDK (not served here): BLE scanning for devices in reach.
package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.TyBleScanResponse;

public interface ITuyaBleManager {
    void startLeScan(LeScanSetting setting, TyBleScanResponse response);

    void stopLeScan();
}
