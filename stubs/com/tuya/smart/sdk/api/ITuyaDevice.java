// Stand-in for the Tuya SDK (not served here): one device: its data points, name, removal and listeners.
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Sets data points given as JSON, e.g. {"1":true}; listeners hear the change. */
    void publishDps(String dps, IResultCallback callback);

    /** Asks the device to report the given data points again. */
    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void onDestroy();
}
