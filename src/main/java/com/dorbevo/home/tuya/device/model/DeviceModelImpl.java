/*
 * Data-point writes are serialized to JSON and sent through a device instance made from the
 * constructor's id. All firmware calls share one OTA instance. release() destroys the device
 * instance, and the OTA instance too if one was made.
 */
package com.dorbevo.home.tuya.device.model;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to one device through the SDK; the firmware instance is made on first use.
 */
public class DeviceModelImpl implements IDeviceModel {
    private final String devId;
    private final ITuyaDevice device;
    private ITuyaOta ota;

    public DeviceModelImpl(String devId) {
        this.devId = devId;
        this.device = TuyaHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public void publishDps(String dpId, Object value, IResultCallback callback) {
        // Wraps the single point in a map, so dpId "1" with value true is sent as {"1":true}.
        Map<String, Object> dps = new HashMap<>();
        dps.put(dpId, value);
        device.publishDps(JSON.toJSONString(dps), callback);
    }

    @Override
    public void setDeviceTimer(Map dps, IResultCallback callback) {
        // Sends the whole map as one JSON object, in the same form publishDps uses for a single
        // point.
        device.publishDps(JSON.toJSONString(dps), callback);
    }

    private ITuyaOta ota() {
        if (ota == null) ota = TuyaHomeSdk.newOTAInstance(devId);
        return ota;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        ota().getOtaInfo(callback);
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        ota().setOtaListener(listener);
    }

    @Override
    public void startOta() {
        ota().startOta();
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        device.resetFactory(callback);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        device.removeDevice(callback);
    }

    @Override
    public void release() {
        device.onDestroy();
        // The OTA instance exists only after some firmware method has run, hence the null check.
        if (ota != null) ota.onDestroy();
    }
}
