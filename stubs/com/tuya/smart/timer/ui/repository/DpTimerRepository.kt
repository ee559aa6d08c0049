// Stand-in for the Tuya SDK (not served here): the timers of one device in a named task.
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.timer.sdk.AbsTimerService

class DpTimerRepository(service: AbsTimerService, taskName: String?, private val devId: String) :
    TimerRepository(service, taskName) {

    override fun getTimerList(id: String, callback: ITuyaDataCallback<List<AlarmTimerBean>>) {
        super.getTimerList(devId, callback)
    }

    override fun updateTimerStatus(id: String, timerId: String, open: Boolean, callback: IResultCallback) {
        super.updateTimerStatus(devId, timerId, open, callback)
    }

    override fun removeTimer(id: String, timerId: String, callback: IResultCallback) {
        super.removeTimer(devId, timerId, callback)
    }
}
