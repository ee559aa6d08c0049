// Stand-in for the Tuya SDK (not served here): BLE scanning for devices in reach.
package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.BleIotDataListener;
import com.tuya.smart.android.ble.api.DevIotDataBean;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaBleManager {
    void startLeScan(LeScanSetting setting, TyBleScanResponse response);

    void stopLeScan();

    /** Sends data to a BLE device as is. */
    void publishIoTTransparentData(String devId, DevIotDataBean data, IResultCallback callback);

    void registerBleIotListener(BleIotDataListener listener);

    void unregisterBleIotListener(BleIotDataListener listener);
}
