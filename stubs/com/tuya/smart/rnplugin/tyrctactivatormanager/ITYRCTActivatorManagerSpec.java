// Stand-in for the Tuya panel SDK (not served here): the JS interface of the activator module,
// which its React Native module implements.
package com.tuya.smart.rnplugin.tyrctactivatormanager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface ITYRCTActivatorManagerSpec {
    void deviceActivatorEvent(ReadableMap info);

    void getWifiEnable(String devId, Callback callback);

    void startActivator(String devId, Callback startCallBack);
}
