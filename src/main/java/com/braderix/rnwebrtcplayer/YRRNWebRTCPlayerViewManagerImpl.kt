/*
 * Turns view-manager commands into calls on a player view, unpacking the init parameters and
 * ignoring the start and stop results.
 */
package com.braderix.rnwebrtcplayer

import com.obtafen.react.bridge.ReadableMap
import com.obtafen.react.uimanager.ThemedReactContext

class YRRNWebRTCPlayerViewManagerImpl {

    /**
     * Child views are removed first, then disconnect is requested; its result is discarded.
     */
    fun detachView(view: YRRNWebRTCPlayer) {
        view.detachView()
        view.stopPlayer{}
    }

    fun initPlayer(view: YRRNWebRTCPlayer, params: ReadableMap?) {
        // A null map, a missing key or a null value each give an empty string, and the same holds
        // for model.
        val deviceId = if (params?.hasKey("deviceId") == true) {
            params.getString("deviceId") ?: ""
        } else {
            ""
        }
        val model = if (params?.hasKey("model") == true) {
            params.getString("model") ?: ""
        } else {
            ""
        }
        view.initPlayer(deviceId, model)
    }

    fun createView(context: ThemedReactContext): YRRNWebRTCPlayer {
        return YRRNWebRTCPlayer(context)
    }

    fun startPlayer(view: YRRNWebRTCPlayer) {
        view.startPlayer {}
    }

    fun startScreenShot(view: YRRNWebRTCPlayer, callback: (path: String) -> Unit) {
        view.startScreenShot(callback = { callback(it) })
    }

    companion object {

    }
}
