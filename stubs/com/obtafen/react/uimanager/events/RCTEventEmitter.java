// Stand-in for React Native (a host program, not served here): the JS module that receives a view's
// events (ReactContext.getJSModule records each one).
package com.obtafen.react.uimanager.events;

import androidx.annotation.Nullable;

import com.obtafen.react.bridge.JavaScriptModule;
import com.obtafen.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, @Nullable WritableMap event);
}
