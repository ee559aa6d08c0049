// Stand-in for the Tuya SDK (not served here): event: the scenes recommended for the home's devices changed.
package com.tuya.smart.homepage.event.type;
public class DeviceSceneRecommandUpdateEventModel {
}
