package com.dorbevo.home.camera.device.activity;

import androidx.lifecycle.Observer;

import com.dorbevo.home.platformbridge.iot.IotSmartBleProcessor;

import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Keeps only the scan results that filterBleDevices accepts and merges them into the activity's
 * map. A null or empty filtered result leaves the list unchanged.
 */
class DorbevoAddDeviceSelectActivity$2 implements Observer<Map<String, ScanResult>> {
    DorbevoAddDeviceSelectActivity activity;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Map<String, ScanResult> foundDevices) {
        Map filterBleDevices = IotSmartBleProcessor.INSTANCE.filterBleDevices(foundDevices);
        Map deviceBleInfoBeanMap = IotSmartBleProcessor.INSTANCE.toBeanMap(filterBleDevices);
        if (deviceBleInfoBeanMap != null && !deviceBleInfoBeanMap.isEmpty()) {
            // putAll replaces entries with the same key, so the newest result for a device wins.
            this.activity.scannedDevices.putAll(deviceBleInfoBeanMap);
            this.activity.updateBluetoothDevices();
        }
        if (foundDevices != null) {
            foundDevices.isEmpty();
        }
    }
}
