// Stand-in for the Tuya SDK (not served here): the device service of the Tuya bundles: sets data points and tells its listeners of added devices.
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsDeviceService {
    private final List<OnDeviceServiceListener> listeners = new ArrayList<>();

    public void publishDps(String devId, String dps, IResultCallback callback) {
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps, callback);
    }

    public void publishDps(long groupId, String dps, IResultCallback callback) {
        TuyaHomeSdk.newGroupInstance(groupId).publishDps(dps, callback);
    }

    public void onDevicesAdd(List<String> devIds, boolean isGroup) {
        for (OnDeviceServiceListener listener : new ArrayList<>(listeners)) listener.onDevicesAdd(devIds, isGroup);
    }

    public void onDeviceRemoved(String devId) {
        for (OnDeviceServiceListener listener : new ArrayList<>(listeners)) listener.onDeviceRemoved(devId);
    }

    public void onDeviceNameChanged(String devId, String name) {
        for (OnDeviceServiceListener listener : new ArrayList<>(listeners)) listener.onDeviceNameChanged(devId, name);
    }

    public void onGroupNameChanged(long groupId, String name) {
        for (OnDeviceServiceListener listener : new ArrayList<>(listeners)) listener.onGroupNameChanged(groupId, name);
    }

    public void onGroupDissolved(long groupId) {
        for (OnDeviceServiceListener listener : new ArrayList<>(listeners)) listener.onGroupDissolved(groupId);
    }

    public void registerDeviceServiceListener(OnDeviceServiceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterDeviceServiceListener(OnDeviceServiceListener listener) {
        listeners.remove(listener);
    }
}
