/*
 * Declares doorbell audio and video calls, each taking user and device ids: reading and writing
 * power frequency, toggling audio, setting IR mode and loading info.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter

import com.dorbevo.sdk.device.bean.hub.IRMode

interface IDoorBellAudioAndVideoPresenter {
    fun getPowerFreq(userId: String, deviceId: String)

    fun setAudioEnabled(userId: String, deviceId: String, enable: Boolean)

    fun loadDoorbellInfo(userId: String, deviceId: String)

    fun setPowerFreq(userId: String, deviceId: String, powerFreq: Int)

    fun setIrMode(userId: String, deviceId: String, irMode: IRMode?)
}
