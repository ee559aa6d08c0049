/*
 * Supplies a React instance with the player's view manager and nothing else; add it to the host's
 * packages to expose the view to JS.
 */
package com.braderix.rnwebrtcplayer

import com.obtafen.react.ReactPackage
import com.obtafen.react.bridge.NativeModule
import com.obtafen.react.bridge.ReactApplicationContext
import com.obtafen.react.uimanager.ViewManager

/**
 * Registers the YRRNWebRTCPlayer view with a React instance.
 */
class YRRNWebRTCPlayerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    /**
     * Builds a new manager on each call.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> =
        listOf(YRRNWebRTCPlayerViewManager())
}
