// Stand-in for the Tuya SDK (not served here): the alarms of a BLE device or group in one category (kept like any timer here).
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.timer.sdk.AbsTimerService

class BleAlarmRepository(service: AbsTimerService, category: String, devId: String, groupId: Long) :
    TimerRepository(service, category.ifEmpty { null }) {

    private val id = if (groupId > 0) groupId.toString() else devId

    override fun getTimerList(id: String, callback: ITuyaDataCallback<List<AlarmTimerBean>>) {
        super.getTimerList(this.id, callback)
    }

    override fun updateTimerStatus(id: String, timerId: String, open: Boolean, callback: IResultCallback) {
        super.updateTimerStatus(this.id, timerId, open, callback)
    }

    override fun removeTimer(id: String, timerId: String, callback: IResultCallback) {
        super.removeTimer(this.id, timerId, callback)
    }
}
