// Stand-in for the Tuya SDK (not served here): the timers of a device or group in one task, through the timer service.
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timing.api.usecase.ITimerUseCase

open class TimerRepository(service: AbsTimerService, protected val taskName: String?) :
    AbsTimerRepository(service), ITimerUseCase.IRepository<AlarmTimerBean> {

    override fun getTimerList(id: String, callback: ITuyaDataCallback<List<AlarmTimerBean>>) {
        mService.getTimerList(taskName, id, callback)
    }

    override fun updateTimerStatus(id: String, timerId: String, open: Boolean, callback: IResultCallback) {
        mService.updateTimerStatus(taskName, id, timerId, open, callback)
    }

    override fun removeTimer(id: String, timerId: String, callback: IResultCallback) {
        mService.removeTimer(taskName, id, timerId, callback)
    }
}
