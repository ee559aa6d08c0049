/*
 * Callbacks for recording switch and enable results, each with a showSwitch flag.
 */
package com.dorbevo.home.camera.setting.ipc.view

interface IRecordingTypeView {
    fun onRecordingSwitched(result: Boolean, showSwitch: Boolean)

    fun onRecordingEnabled(result: Boolean, showSwitch: Boolean)
}
