// Stand-in for the Tuya SDK (not served here): where the timer editing page adds and changes timers, through the timer service.
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timing.api.usecase.ITimerSettingUseCase

open class TimerSettingRepository(service: AbsTimerService) : AbsTimerRepository(service), ITimerSettingUseCase.IRepository {

    override fun getDeviceBean(devId: String): DeviceBean? = mService.getDeviceBean(devId)

    override fun isGroup(id: String): Boolean = getDeviceTypeEnum(id) == TimerDeviceTypeEnum.GROUP

    override fun addTimer(taskName: String?, id: String, bean: AlarmTimerBean, callback: IResultCallback) {
        mService.addTimer(taskName, id, bean, callback)
    }

    override fun updateTimer(taskName: String?, id: String, bean: AlarmTimerBean, callback: IResultCallback) {
        mService.updateTimer(taskName, id, bean, callback)
    }
}
