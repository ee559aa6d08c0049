/*
 * Passes BLE alarm requests (sync the list, switch one timer on or off, delete one timer) to a
 * BleTimerUseCases instance, then reports the outcome to one RNBleAlarmCallBack. Each request
 * first stores its callback and looks up AbsTimerService through MicroContext. It then wraps the
 * service in a BleAlarmRepository and swaps in a new use case that reports back to this object.
 * The overrides below turn those reports into successful or fail calls and then destroy the use
 * case.
 */
package com.tuya.smart.timer.ui.service

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.repository.BleAlarmRepository
import com.tuya.smart.timer.usecase.BleTimerUseCases
import com.tuya.smart.timing.api.usecase.ITimerUseCase

class RNBleAlarmService : ITimerUseCase.ICallback {

    /**
     * Filled by newList during a sync and handed to the callback by syncBleDataComplete. It is
     * reset at the start of each sync, so a sync that never calls newList reports an empty list.
     */
    private var mSyncList: List<AlarmTimerBean> = ArrayList()
    private var mCallBack: RNBleAlarmCallBack? = null
    private var mUseCase: ITimerUseCase? = null

    // 同步闹钟数据
    fun syncBleAlarmList(devId: String, groupId: Long, category: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        mSyncList = ArrayList()
        val service: AbsTimerService = MicroContext.findServiceByInterface(AbsTimerService::class.java.name)
        val repository = BleAlarmRepository(service, category, devId, groupId)
        // Only one use case is tracked, so the previous one is destroyed before mUseCase is
        // overwritten.
        mUseCase?.onDestroy()
        mUseCase = BleTimerUseCases(repository, this)
        mUseCase?.bleSyncData(devId)
    }

    // 更新闹钟状态单个闹钟
    fun updateBleAlarmStatus(devId: String, groupId: Long, timerId: String, status: Boolean, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val service: AbsTimerService = MicroContext.findServiceByInterface(AbsTimerService::class.java.name)
        // Only the sync passes a category; status and delete requests use an empty one.
        val repository = BleAlarmRepository(service, "", devId, groupId)
        mUseCase?.onDestroy()
        mUseCase = BleTimerUseCases(repository, this)
        // A status of true maps to OPEN, and false maps to CLOSE.
        mUseCase?.updateSingleTimerStatus(devId, timerId, if (status) TimerUpdateEnum.OPEN else TimerUpdateEnum.CLOSE)
    }

    // 删除单个闹钟
    fun deleteBleAlarm(devId: String, groupId: Long, timerId: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val service: AbsTimerService = MicroContext.findServiceByInterface(AbsTimerService::class.java.name)
        val repository = BleAlarmRepository(service, "", devId, groupId)
        mUseCase?.onDestroy()
        mUseCase = BleTimerUseCases(repository, this)
        mUseCase?.deleteSingleTimer(devId, timerId)
    }

    override fun <D : AlarmTimerBean> newList(list: List<D>) {
        mSyncList = list
    }

    override fun syncBleDataComplete() {
        mCallBack?.successful(mSyncList)
        mUseCase?.onDestroy()
    }

    override fun deviceError(code: Int, msg: String?) {
        // Code 205112 becomes fail code 4, and every other device error becomes 3. A null msg
        // falls back to a fixed English text.
        if (code == 205112) {
            mCallBack?.fail(4, msg ?: "device Operation timeout")
        } else {
            mCallBack?.fail(3, msg ?: "device error")
        }
        mUseCase?.onDestroy()
    }

    override fun error(code: String?, detail: String) {
        // Only a code of exactly "0" gives fail code 5. Any other code, including null, gives 2.
        if (code != null && code == "0") {
            mCallBack?.fail(5, detail)
        } else {
            mCallBack?.fail(2, detail)
        }
        mUseCase?.onDestroy()
    }

    override fun deviceOffline() {
        mCallBack?.fail(1, "device don't connect")
        mUseCase?.onDestroy()
    }

    override fun bleUpdateStatusSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    /**
     * The BLE status and delete results report success with no list. The non-BLE deleteSuccess and
     * updateStatusSuccess below do nothing.
     */
    override fun bleDeleteSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    override fun deleteSuccess(groupId: List<String>) {
    }

    override fun updateStatusSuccess(groupId: List<String>) {
    }

    /**
     * Releases the current use case for the owner but leaves mCallBack set.
     */
    fun onDestroy() {
        mUseCase?.onDestroy()
    }

}
