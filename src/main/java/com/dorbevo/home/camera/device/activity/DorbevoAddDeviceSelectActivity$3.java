package com.dorbevo.home.camera.device.activity;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.logger.YRLog;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts network setup for a tapped scanned device.
 */
class DorbevoAddDeviceSelectActivity$3 implements TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener {
    @Override // com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener
    public void onDeviceClicked(DeviceBleInfoBean deviceInfoBean) {
        // Entries without a BLE device bean are ignored, since the address comes from it.
        if (deviceInfoBean == null || deviceInfoBean.iotBleDeviceBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Sends type 2 and the device's Bluetooth address as peripheralID. The response is only
        // logged.
        params.put("type", 2);
        params.put("peripheralID", deviceInfoBean.iotBleDeviceBean.getDevice().getAddress());
        YRMiddleServiceManager.requestAsync("yrcx://yrconfignet/openpage", params, new YRMiddleServiceListener() {
            @Override // com.mivizo.base.middleservice.YRMiddleServiceListener
            public void onCall(YRMiddleServiceResponse response) {
                YRLog.INSTANCE.d(DorbevoAddDeviceSelectActivity.TAG, "initTuYaBlueToothScanDevice onItemClick response=" + response.toString());
            }
        });
    }
}
