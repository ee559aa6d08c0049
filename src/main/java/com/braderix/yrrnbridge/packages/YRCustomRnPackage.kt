/*
 * Supplies a React instance with the bridge native module and no views; the module is built around
 * that instance's own context.
 */
package com.braderix.yrrnbridge.packages

import com.obtafen.react.ReactPackage
import com.obtafen.react.bridge.NativeModule
import com.obtafen.react.bridge.ReactApplicationContext
import com.obtafen.react.uimanager.ViewManager
import com.braderix.yrrnbridge.YRRNBridgeManager

/**
 * Registers the app's own JS bus module, YRRNBridgeManager, with a React instance.
 */
class YRCustomRnPackage : ReactPackage {
    /**
     * Builds a fresh module on each call, tied to the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(YRRNBridgeManager(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> = emptyList()
}
