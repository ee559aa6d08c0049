// Stand-in for the Tuya SDK (not served here): what happens to the devices of a BLE mesh.
package com.tuya.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String meshId, String dps, boolean isOnline);

    void onStatusChanged(List<String> onlineDevIds, List<String> offlineDevIds, String gwId);

    void onDevInfoUpdate(String devId);

    void onRemoved(String devId);

    void onNetworkStatusChanged(String meshId, boolean online);

    void onRawDataUpdate(byte[] bytes);
}
