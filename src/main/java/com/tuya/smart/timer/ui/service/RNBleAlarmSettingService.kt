/*
 * Adds or edits one BLE alarm. The caller's strings are copied into an AlarmTimerBean, and the
 * bean is handed to a BleTimerSettingUseCase. Before each request, AbsTimerService is looked up
 * through MicroContext and wrapped in a BleTimerSettingRepository. The two BLE success callbacks
 * and the error callbacks answer the stored RNBleAlarmCallBack, then destroy the use case. The
 * device-lookup, timer-info, notice-support and non-BLE success callbacks are left empty.
 */
package com.tuya.smart.timer.ui.service

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.repository.BleTimerSettingRepository
import com.tuya.smart.timer.usecase.BleTimerSettingUseCase
import com.tuya.smart.timing.api.enums.BleAlarmAction
import com.tuya.smart.timing.api.usecase.ITimerSettingUseCase

/**
 * Same pattern as RNBleAlarmService. Each add or update replaces the callback and the use case, so
 * only the newest caller receives a result.
 */
class RNBleAlarmSettingService : ITimerSettingUseCase.ICallback {

    private val TAG = RNBleAlarmSettingService::class.simpleName
    private var mCallBack: RNBleAlarmCallBack? = null
    /**
     * Holds the use case for the request in flight. Every callback that reports a result destroys
     * it.
     */
    private var mUseCase: BleTimerSettingUseCase? = null

    // 添加闹钟
    fun addBleAlarm(devId: String, groupId: Long, category: String, time: String, dps: String, loops: String, alias: String, isAppPush: Boolean, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val service: AbsTimerService = MicroContext.findServiceByInterface(AbsTimerService::class.java.name)
        val repository = BleTimerSettingRepository(service)
        mUseCase?.onDestroy()
        mUseCase = BleTimerSettingUseCase(repository, this, devId)
        // dps is stored as the bean's value. A new alarm gets no groupId, since the device has not
        // assigned one yet.
        val bean = AlarmTimerBean().also {
            it.time = time
            it.value = dps
            it.loops = loops
            it.setAliasName(alias)
            it.setIsAppPush(isAppPush)
        }
        mUseCase?.addNewTimer(category, devId, groupId, bean)
    }

    override fun <D : AlarmTimerBean> bleAddNewTimerSuccess(data: D) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    // 更新闹钟
    fun updateBleAlarm(devId: String, groupId: Long, timerId: String, time: String, dps: String, loops: String, alias: String, isAppPush: Boolean, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val service: AbsTimerService = MicroContext.findServiceByInterface(AbsTimerService::class.java.name)
        val repository = BleTimerSettingRepository(service)
        mUseCase?.onDestroy()
        mUseCase = BleTimerSettingUseCase(repository, this, devId)
        val bean = AlarmTimerBean().also {
            // The alarm being edited is named by putting timerId into the bean's groupId field.
            // The Long groupId parameter is passed to updateTimer separately.
            it.groupId = timerId
            it.time = time
            it.value = dps
            it.loops = loops
            it.setAliasName(alias)
            it.setIsAppPush(isAppPush)
        }
        mUseCase?.updateTimer(devId, groupId, bean)
    }

    override fun <D : AlarmTimerBean> bleUpdateSuccess(data: D) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()
    }

    /**
     * Device lookup and timer-info notifications are not forwarded to the caller.
     */
    override fun deviceIsNull() {
    }

    override fun deviceNotNull(device: DeviceBean) {
    }

    override fun <D : AlarmTimerBean> newTimerInfo(data: D) {
    }

    override fun supportTimerNotice(support: Boolean) {
    }

    override fun deviceError(code: Int, msg: String?, action: BleAlarmAction, devId: String?, alarmTimerBean: AlarmTimerBean?) {
        // Uses the same code mapping as RNBleAlarmService: 205112 gives 4, and everything else
        // gives 3. A null msg becomes an empty string here, and action, devId and alarmTimerBean
        // are ignored.
        if (code == 205112) {
            mCallBack?.fail(4, msg ?: "")
        } else {
            mCallBack?.fail(3, msg ?: "")
        }
        mUseCase?.onDestroy()
    }

    override fun error(code: String?, detail: String) {
        // Only "0" gives fail code 5. Any other code, including null, gives 2.
        if (code != null && code == "0") {
            mCallBack?.fail(5, detail)
        } else {
            mCallBack?.fail(2, detail)
        }
        mUseCase?.onDestroy()
    }

    override fun deviceOffline() {
        // Offline reports fail code 1 with an empty message.
        mCallBack?.fail(1, "")
        mUseCase?.onDestroy()
    }

    /**
     * Only the BLE success callbacks report to the caller, so these two non-BLE ones do nothing.
     */
    override fun <D : AlarmTimerBean> updateSuccess(data: D) {
    }

    override fun <D : AlarmTimerBean> addNewTimerSuccess(data: D) {
    }

    /**
     * Releases the current use case, but the stored callback stays set.
     */
    fun onDestroy() {
        mUseCase?.onDestroy()
    }

}
