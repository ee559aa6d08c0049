/*
 * Hosts a player view obtained through a middle-service request, and drives playback through
 * further requests keyed by deviceId. initPlayer should come first: it stores deviceId and model,
 * which startPlayer, stopPlayer and startScreenShot read, and it adds the created view as a child.
 * The connect, disconnect and screenshot requests are asynchronous and report through callbacks,
 * and each treats response code 1000 as success.
 */
package com.braderix.rnwebrtcplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.rnwebrtcplayer.util.PlayerFileUtil

open class YRWebRTCPlayer : LinearLayout {

    /**
     * Both are empty until initPlayer runs, so requests sent before that carry an empty deviceId.
     */
    var model = ""
    var deviceId = ""
    /**
     * Stays null when the create request fails or returns something other than a View.
     */
    var playerView: View? = null

    private val tag = this.javaClass.simpleName

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
    }

    private fun createPlayerView() {
        XLogHelper.debug(tag, "-->> createPlayerView deviceId $deviceId model $model")
        val extraMap = mapOf("modelId" to model, "deviceId" to deviceId)

        val response =
            YRMiddleServiceManager.request("yrcx://yrwebrtc/create_player_view", extraMap)
        var view: View? = null
        if (response != null) {
            XLogHelper.debug(tag, "-->> createPlayerView deviceId $deviceId model $model response $response")
            // Success needs both code 1000 and a View payload; otherwise playerView becomes null
            // and initPlayer adds nothing.
            if (response.code == 1000 && response.responsed != null) {
                view = response.responsed as? View
            }
        }
        playerView = view
    }

    /**
     * Only removes children: playerView keeps its reference, and disconnecting needs a separate
     * stopPlayer call.
     */
    fun detachView() {
        XLogHelper.debug(tag, "-->> detachView deviceId $deviceId model $model")
        removeAllViews()
    }

    fun initPlayer(deviceId: String, model: String) {
        XLogHelper.debug(tag, "-->> initPlayer deviceId $deviceId model $model")
        this.model = model
        this.deviceId = deviceId

        // Repeated calls add each new view next to earlier ones until detachView clears them.
        createPlayerView()
        playerView?.let {
            addView(it)
        }
    }

    fun startPlayer(callback: (Boolean) -> Unit) {
        XLogHelper.debug(tag, "-->> startPlayer deviceId $deviceId model $model")
        val body = mapOf<String, Any>(
            "deviceId" to deviceId,
            "action" to 0,
            "timestamp" to 0
        )
        // The callback gets true only for a non-null response with code 1000.
        YRMiddleServiceManager.requestAsync("yrcx://yrwebrtc/connect", body) { response ->
            callback(response?.code == 1000)
        }
    }

    fun stopPlayer(callback: (Boolean) -> Unit) {
        XLogHelper.debug(tag, "-->> stopPlayer deviceId $deviceId model $model")

        val extraMap = mapOf<String, Any>(
            "deviceId" to deviceId
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrwebrtc/disconnect", extraMap) { response ->
            callback(response?.code == 1000)
        }
    }

    fun startScreenShot(
        isPrivateForce: Boolean = false,
        callback: (path: String) -> Unit
    ) {
        // A null path from PlayerFileUtil is sent as an empty string.
        val body = mapOf<String, Any>(
            "deviceId" to deviceId,
            "path" to (PlayerFileUtil.getScreenshotPath(
                application,
                deviceId,
                isPrivateForce
            ) ?: "")
        )

        YRMiddleServiceManager.requestAsync("yrcx://yrwebrtc/screen_shot", body) { response ->
            val path = if (response != null && response.code == 1000) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.info(tag, "-->> startScreenShot path $path")
            callback(path)
        }
    }
}
