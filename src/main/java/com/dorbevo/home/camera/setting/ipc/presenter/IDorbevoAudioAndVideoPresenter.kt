/*
 * Declares camera audio and video calls, each keyed by user and device ids: audio and video
 * toggles, ICR mode, starting a live stream and reading state.
 */
package com.dorbevo.home.camera.setting.ipc.presenter

import com.dorbevo.sdk.device.bean.ICRMode

interface IDorbevoAudioAndVideoPresenter {
    fun setAudioEnabled(userId: String, deviceId: String, enable: Boolean)

    fun setVideoEnabled(userId: String, deviceId: String, enable: Boolean)

    fun startLiveStream(userId: String, deviceId: String, needStreamTitle: Boolean)

    fun setIcrMode(userId: String, deviceId: String, mode: ICRMode)

    fun getAudioVideoState(userId: String, deviceId: String)
}
