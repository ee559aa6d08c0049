// Stand-in for the Tuya SDK (not served here): adds and changes alarms of a BLE device (kept like any timer here).
package com.tuya.smart.timer.usecase

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.timing.api.usecase.ITimerSettingUseCase

class BleTimerSettingUseCase(
    private val repository: ITimerSettingUseCase.IRepository,
    private var callback: ITimerSettingUseCase.ICallback?,
    private val devId: String
) : ITimerSettingUseCase {

    override fun addNewTimer(taskName: String?, devId: String, groupId: Long, bean: AlarmTimerBean) {
        val id = if (groupId > 0) groupId.toString() else devId
        repository.addTimer(taskName, id, bean, result { callback?.bleAddNewTimerSuccess(bean) })
    }

    override fun updateTimer(devId: String, groupId: Long, bean: AlarmTimerBean) {
        val id = if (groupId > 0) groupId.toString() else devId
        repository.updateTimer(null, id, bean, result { callback?.bleUpdateSuccess(bean) })
    }

    private fun result(done: () -> Unit) = object : IResultCallback {
        override fun onSuccess() = done()

        override fun onError(code: String?, error: String?) {
            callback?.error(code, error ?: "")
        }
    }

    override fun onDestroy() {
        callback = null
    }
}
