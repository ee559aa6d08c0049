/*
 * Plugs the crop view into a React instance. createNativeModules returns an empty list because the
 * package adds no native modules. Each call to createViewManagers builds a new
 * ReactCropViewManager and returns it as the only entry in the list.
 */
package com.braderix.cropiwa.react;

import com.obtafen.react.ReactPackage;
import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the YRImageCrop view (ReactCropViewManager) with a React instance.
 */
public class ReactCropPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.singletonList(new ReactCropViewManager());
    }
}
