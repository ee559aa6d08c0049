/*
 * Callbacks through which the Tuya Bluetooth scan helper reports devices found during a scan and
 * the scan timeout, plus popup-close and device-selection hooks.
 */
package com.dorbevo.home.common.helper.tuya.bluetooth;

import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;

import java.util.List;

public interface AddTuYaBleListener {
    void onStartLeScanSuccess(DeviceBleInfoBean deviceBleInfoBean);

    void onFirstScanSuccess(DeviceBleInfoBean deviceBleInfoBean);

    void onScanTimeOut();

    void onMoreDevice(List<DeviceBleInfoBean> scanDeviceBeanList);

    void closePopView();

    void onSelectSmartClick(DeviceBleInfoBean deviceBleInfo);
}
