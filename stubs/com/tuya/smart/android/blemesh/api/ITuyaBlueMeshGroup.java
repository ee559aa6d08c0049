// Stand-in for the Tuya SDK (not served here): a group in a BLE mesh (none exist among the simulated devices).
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaBlueMeshGroup {
    void renameGroup(String name, IResultCallback callback);

    void dismissGroup(IResultCallback callback);
}
