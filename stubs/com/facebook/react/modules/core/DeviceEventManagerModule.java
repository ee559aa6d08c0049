// Stand-in for React Native (a host program, not served here), under its com.facebook.react name:
// holds the device event emitter, the com.obtafen.react one under this name.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter
            extends com.obtafen.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter {
    }
}
