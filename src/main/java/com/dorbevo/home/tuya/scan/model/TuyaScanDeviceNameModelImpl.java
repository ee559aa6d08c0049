/*
 * Wraps one device handle, created from the id given to the constructor, and renames it. Empty or
 * null names are ignored without calling the callback, so the caller gets no result at all.
 */
package com.dorbevo.home.tuya.scan.model;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class TuyaScanDeviceNameModelImpl implements ITuyaScanDeviceNameModel {
    private ITuyaDevice device;
    public TuyaScanDeviceNameModelImpl(String deviceId) {
        createDevice(deviceId);
    }
    @Override
    public void renameDevice(String name, IResultCallback callback) {
        if (!TextUtils.isEmpty(name)) {
            device.renameDevice(name, callback);
        }
    }

    private void createDevice(String deviceId) {
        device = TuyaHomeSdk.newDeviceInstance(deviceId);
    }
}
