package com.dorbevo.home.tuya.device.model;

import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/**
 * One Tuya device: its data points, timers, firmware and removal.
 */
public interface IDeviceModel {
    /**
     * Sets one data point; value is a boolean, a number or a string, as the point takes.
     */
    void publishDps(String dpId, Object value, IResultCallback callback);

    /**
     * Sets several data points at once, keyed by data point id.
     */
    void setDeviceTimer(Map dps, IResultCallback callback);

    void getOtaInfo(IGetOtaInfoCallback callback);

    void setOtaListener(IOtaListener listener);

    void startOta();

    void resetFactory(IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void release();
}
