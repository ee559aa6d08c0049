package com.dorbevo.home.camera.setting.doorbell.presenter

import com.dorbevo.home.base.mvp.IBasePresenter
import com.dorbevo.sdk.device.bean.hub.PirState

/**
 * Extends IBasePresenter; fetchPirState takes no userId, unlike the other two calls.
 */
interface IRecordingLengthPresenter : IBasePresenter {
    fun fetchPirState(deviceId: String)

    fun setRecordingLength(userId: String, deviceId: String, pirState: PirState?, operation: Int)

    fun fetchRecordingLength(userId: String, deviceId: String)
}
