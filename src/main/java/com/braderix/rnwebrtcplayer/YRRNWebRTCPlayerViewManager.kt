/*
 * Exposes the player view to the script side by mapping command names to numeric ids and passing
 * each received command to an impl object. createViewInstance must run before receiveCommand,
 * because it creates the impl that every command goes through, and each new view replaces that
 * shared impl. Only the snapshot command reports back: once the screenshot path arrives, it is
 * sent as an onSnapShot bubbling event aimed at the view's id.
 */
package com.braderix.rnwebrtcplayer

import android.content.Context
import android.content.ContextWrapper
import com.obtafen.react.bridge.Arguments
import com.obtafen.react.bridge.ReactContext
import com.obtafen.react.bridge.ReadableArray
import com.obtafen.react.common.MapBuilder
import com.obtafen.react.uimanager.SimpleViewManager
import com.obtafen.react.uimanager.ThemedReactContext
import com.obtafen.react.uimanager.events.RCTEventEmitter
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

class YRRNWebRTCPlayerViewManager : SimpleViewManager<YRRNWebRTCPlayer>() {

    /**
     * Null until the first createViewInstance, so any command received before then is skipped by
     * the safe calls.
     */
    private var viewManagerImpl: YRRNWebRTCPlayerViewManagerImpl? = null

    val EVENT_SNAPSHOT_RESULT = "onSnapShot"
    /**
     * These ids come back as commandId strings, which receiveCommand parses and matches.
     */
    val COMMAND_INITCAMERA = 1
    val COMMAND_STARTLIVE = 2
    val COMMAND_FINISHLIVE = 3
    val COMMAND_SNAPSHOT = 4

    override fun getName(): String {
        return "YRRNWebRTCPlayer"
    }

    override fun getCommandsMap(): MutableMap<String, Int>? {
        return MapBuilder.of(
            "initCamera", COMMAND_INITCAMERA,
            "startLive", COMMAND_STARTLIVE,
            "finishLive", COMMAND_FINISHLIVE,
            "snapShot", COMMAND_SNAPSHOT
        )
    }

    /**
     * Registers onSnapShot under the bubbled phase, so a script prop with the same name receives
     * the snapshot event.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
        val builder: MutableMap<String, Any> = HashMap()
        builder[EVENT_SNAPSHOT_RESULT] = MapBuilder.of(
            "phasedRegistrationNames",
            MapBuilder.of("bubbled", "onSnapShot")
        )
        return builder
    }

    override fun createViewInstance(context: ThemedReactContext): YRRNWebRTCPlayer {
        viewManagerImpl = YRRNWebRTCPlayerViewManagerImpl()
        return viewManagerImpl!!.createView(context)
    }

    override fun receiveCommand(
        root: YRRNWebRTCPlayer, commandId: String?, args: ReadableArray?
    ) {
        super.receiveCommand(root, commandId, args)
        YRLog.debug(TAG, "receiveCommand commandId=$commandId ReadableArray=$args")

        // The id arrives as the string form of a commands-map value, so "4" selects the snapshot
        // branch, and a null id matches no branch.
        when (commandId?.toInt()) {
            COMMAND_INITCAMERA -> {
                // Only the first argument map is read, and initCamera does nothing when no
                // argument is passed.
                if ((args?.size() ?: 0) > 0) {
                    val data = args?.getMap(0)
                    viewManagerImpl?.initPlayer(root, data)
                }
            }
            COMMAND_STARTLIVE -> {
                viewManagerImpl?.startPlayer(root)
            }
            COMMAND_FINISHLIVE -> {
                viewManagerImpl?.detachView(root)
            }
            COMMAND_SNAPSHOT -> {
                // The path callback may fire later, after the request completes, so the context is
                // looked up inside it.
                viewManagerImpl?.startScreenShot(root) {
                    YRLog.debug(TAG, "COMMAND_SCREENSHOT path=$it")
                    val event = Arguments.createMap().apply {
                        putString("imgPath", it)
                    }
                    // Walk up the context wrappers to find the hosting ReactContext
                    var context: Context? = root.context
                    var reactContext: ReactContext? = null
                    while (context is ContextWrapper) {
                        if (context is ReactContext) {
                            reactContext = context
                            break
                        }
                        context = context.baseContext
                    }
                    // If no ReactContext is found in the wrapper chain, the event is not sent.
                    reactContext
                        ?.getJSModule(RCTEventEmitter::class.java)
                        ?.receiveEvent(root.id, EVENT_SNAPSHOT_RESULT, event)
                }
            }
        }
    }
}
