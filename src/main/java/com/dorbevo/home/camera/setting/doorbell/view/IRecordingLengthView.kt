/*
 * Callbacks that report a PIR state read, bound device info and a recording length change, each
 * with a success flag.
 */
package com.dorbevo.home.camera.setting.doorbell.view

import com.dorbevo.network.base.bean.entity.BindDevice
import com.dorbevo.sdk.device.bean.hub.PirState

interface IRecordingLengthView {
    fun onPirStateGet(result: Boolean, pirState: PirState?)

    fun onDeviceInfo(success: Boolean, bindDevice: BindDevice?)

    fun onRecordingLengthSet(result: Boolean, pirState: PirState?, typeLength: Int)
}
