// Stand-in for the Tuya SDK (not served here): one group: sets data points on all its devices, name, members, dismissal and listeners.
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaGroup {
    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void publishDps(String dps, IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    void updateDeviceList(List<String> devIds, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    void onDestroy();
}
