package com.dorbevo.home.camera.setting.doorbell.presenter

import com.dorbevo.home.base.mvp.IBasePresenter
import com.dorbevo.sdk.device.bean.hub.PirState

/**
 * Extends IBasePresenter; fetchParentDeviceInfo takes no userId, unlike the other two calls.
 */
interface IRecordingLengthPresenter : IBasePresenter {
    fun fetchParentDeviceInfo(deviceId: String)

    fun setRecordingLength(userId: String, deviceId: String, pirState: PirState?, recordingLength: Int)

    fun fetchPirState(userId: String, deviceId: String)
}
