// Stand-in for React Native (a host program, not served here): a set of native modules and view
// managers that an instance registers.
package com.obtafen.react;

import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
