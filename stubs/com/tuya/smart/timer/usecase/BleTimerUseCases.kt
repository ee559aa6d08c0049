// Stand-in for the Tuya SDK (not served here): the alarm actions of a BLE device: like the timer actions, reported as BLE results.
package com.tuya.smart.timer.usecase

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.timing.api.usecase.ITimerUseCase

class BleTimerUseCases(
    private val repository: ITimerUseCase.IRepository<AlarmTimerBean>,
    callback: ITimerUseCase.ICallback?
) : TimerUseCase(repository, callback) {

    override fun bleSyncData(devId: String) {
        repository.getTimerList(devId, object : ITuyaDataCallback<List<AlarmTimerBean>> {
            override fun onSuccess(result: List<AlarmTimerBean>) {
                callback?.newList(result)
                callback?.syncBleDataComplete()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.error(errorCode, errorMessage ?: "")
            }
        })
    }

    override fun onStatusUpdated(ids: List<String>) {
        callback?.bleUpdateStatusSuccess(ids)
    }

    override fun onDeleted(ids: List<String>) {
        callback?.bleDeleteSuccess(ids)
    }
}
