// Stand-in for the Tuya SDK (not served here): the BLE mesh part of the SDK as a plugin (the simulated devices have no mesh).
package com.tuya.smart.interior.api;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;

public interface ITuyaBlueMeshPlugin {
    ISigMeshManager getSigMeshInstance();

    ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId);

    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId);

    ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId);
}
