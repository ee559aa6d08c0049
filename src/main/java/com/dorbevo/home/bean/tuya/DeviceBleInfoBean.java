package com.dorbevo.home.bean.tuya;

import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device found nearby over BLE: a Tuya scan hit with its product info, or an IoT device's scan
 * result in iotBleDeviceBean.
 */
public class DeviceBleInfoBean {

    private final ScanDeviceBean scanDeviceBean;
    private final ConfigProductInfoBean configProductInfoBean;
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
