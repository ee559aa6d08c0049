/*
 * Callbacks that report video, audio and switch changes, a started stream, and a command result
 * with its type.
 */
package com.dorbevo.home.camera.setting.ipc.view

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity

interface IDorbevoAudioAndVideoView {
    fun onVideoSet(result: Boolean)

    fun onCmdResult(
        result: Boolean,
        cmdType: Int,
        cmdResultEntity: DeviceCmdResultEntity?
    )

    fun onStreamStarted(result: Boolean)

    fun onAudioSet(result: Boolean)

    fun onSwitchSet(result: Boolean)
}
