// Stand-in for React Native (a host program, not served here): the package of React Native's own
// modules and views. Their work (events, lifecycle, back presses) is done by the stand-in host
// itself, so it registers none.
package com.obtafen.react.shell;

import androidx.annotation.Nullable;

import com.obtafen.react.ReactPackage;
import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class MainReactPackage implements ReactPackage {

    public MainReactPackage(@Nullable MainPackageConfig config) {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
