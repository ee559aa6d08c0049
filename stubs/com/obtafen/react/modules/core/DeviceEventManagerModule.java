// Stand-in for React Native (a host program, not served here): holds the JS module through which Java
// sends device events to JS (ReactContext.getJSModule records each emit).
package com.obtafen.react.modules.core;

import androidx.annotation.Nullable;

import com.obtafen.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, @Nullable Object data);
    }
}
