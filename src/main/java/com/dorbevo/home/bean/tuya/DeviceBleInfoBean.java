package com.dorbevo.home.bean.tuya;

import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A Bluetooth device found nearby: a Tuya device with its product's name and icon, or an IoT-core
 * device by its scan result.
 */
public class DeviceBleInfoBean {
    private ScanDeviceBean scanDeviceBean;
    private ConfigProductInfoBean configProductInfoBean;
    public ScanResult iotBleDeviceBean;

    public DeviceBleInfoBean(ScanDeviceBean scanDeviceBean, ConfigProductInfoBean configProductInfoBean) {
        this.scanDeviceBean = scanDeviceBean;
        this.configProductInfoBean = configProductInfoBean;
    }

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public ConfigProductInfoBean getConfigProductInfoBean() {
        return configProductInfoBean;
    }
}
