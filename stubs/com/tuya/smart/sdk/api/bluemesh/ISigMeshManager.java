// Stand-in for the Tuya SDK (not served here): the SIG meshes of a home (none exist among the simulated devices).
package com.tuya.smart.sdk.api.bluemesh;

public interface ISigMeshManager {
    Object getSigMeshBean(String meshId);
}
