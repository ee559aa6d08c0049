// Stand-in for the Tuya SDK (not served here): the timer list page's actions: load, switch and delete timers through the repository.
package com.tuya.smart.timer.usecase

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.timing.api.usecase.ITimerUseCase

open class TimerUseCase(
    private val repository: ITimerUseCase.IRepository<AlarmTimerBean>,
    protected var callback: ITimerUseCase.ICallback?
) : ITimerUseCase {

    override fun getTimerList(id: String) {
        repository.getTimerList(id, object : ITuyaDataCallback<List<AlarmTimerBean>> {
            override fun onSuccess(result: List<AlarmTimerBean>) {
                callback?.newList(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.error(errorCode, errorMessage ?: "")
            }
        })
    }

    override fun bleSyncData(devId: String) {
        getTimerList(devId)
    }

    override fun updateSingleTimerStatus(devId: String, timerId: String, status: TimerUpdateEnum) {
        repository.updateTimerStatus(devId, timerId, status == TimerUpdateEnum.OPEN, object : IResultCallback {
            override fun onSuccess() {
                onStatusUpdated(listOf(timerId))
            }

            override fun onError(code: String?, error: String?) {
                callback?.error(code, error ?: "")
            }
        })
    }

    override fun deleteSingleTimer(devId: String, timerId: String) {
        repository.removeTimer(devId, timerId, object : IResultCallback {
            override fun onSuccess() {
                onDeleted(listOf(timerId))
            }

            override fun onError(code: String?, error: String?) {
                callback?.error(code, error ?: "")
            }
        })
    }

    protected open fun onStatusUpdated(ids: List<String>) {
        callback?.updateStatusSuccess(ids)
    }

    protected open fun onDeleted(ids: List<String>) {
        callback?.deleteSuccess(ids)
    }

    override fun onDestroy() {
        callback = null
    }
}
