// Stand-in for the Tuya SDK (not served here): one BLE mesh (none exist among the simulated devices).
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;

public interface ITuyaBlueMeshDevice {
    void removeMeshSubDev(String devId, IResultCallback callback);

    void renameMeshSubDev(String devId, String name, IResultCallback callback);

    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    void onDestroy();
}
