// Stand-in for the React Native package of react-native-vector-icons (not served here): its modules and views
// serve only JS, which doesn't run in the stand-in React Native host, so it registers none.
package com.mivizo.vectoricons;

import com.obtafen.react.ReactPackage;
import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class VectorIconsPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
