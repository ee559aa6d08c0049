package com.dorbevo.home.camera.setting.doorbell.view

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity
import com.dorbevo.sdk.device.bean.hub.IRMode

interface IDoorBellAudioAndVideoView {
    fun onAudioVideoSet(result: Boolean)

    fun onPowerFreqGet(result: Boolean, powerFreq: Int)

    /**
     * code is the doorbell info request's result code; cmdResultEntity may be null, so read it
     * with a null check.
     */
    fun onDoorbellInfoLoaded(
        result: Boolean,
        code: Int,
        cmdResultEntity: DeviceCmdResultEntity?
    )

    fun onPowerFreqSet(result: Boolean, powerFreq: Int)

    fun onIrModeResult(result: Boolean, irMode: IRMode?)
}
