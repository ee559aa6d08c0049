// Stand-in for the Tuya SDK (not served here): a group in a BLE mesh (none exist among the simulated devices).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshGroup {
}
