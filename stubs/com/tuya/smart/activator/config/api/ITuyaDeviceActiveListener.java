// Stand-in for the Tuya SDK (not served here): told of devices that pairing added.
package com.tuya.smart.activator.config.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onRoomDataUpdate();

    void onOpenDevicePanel(String devId);
}
