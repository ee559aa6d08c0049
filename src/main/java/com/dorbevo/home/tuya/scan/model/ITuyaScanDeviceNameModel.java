/*
 * Contract for renaming a device, with the outcome delivered to a callback.
 */
package com.dorbevo.home.tuya.scan.model;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaScanDeviceNameModel {
    void renameDevice(String name, IResultCallback callback);
}
