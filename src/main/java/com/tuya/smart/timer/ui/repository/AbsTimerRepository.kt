/*
 * Base class for timer repositories that uses the given AbsTimerService to decide whether a timer
 * target id names a group or a single device.
 */
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.constant.TimerTypeEnum
import com.tuya.smart.timer.sdk.AbsTimerService

abstract class AbsTimerRepository(val mService: AbsTimerService) {
    /**
     * An id that parses as a Long and has a group bean gives GROUP. For example, "123" with a
     * group bean gives GROUP, while "abc" fails to parse, is logged, and stays DEVICE.
     */
    protected fun getDeviceTypeEnum(id: String): TimerDeviceTypeEnum {
        var deviceType = TimerDeviceTypeEnum.DEVICE
        try {
            if (mService.getGroupBean(id.toLong()) != null) {
                deviceType = TimerDeviceTypeEnum.GROUP
            }
        } catch (e: NumberFormatException) {
            L.e("AbsTimerRepository", "String to Long failed,it's a device")
        }

        return deviceType
    }

    /**
     * This makes the same decision as getDeviceTypeEnum but returns DEVICE_GROUP or DEVICE.
     */
    protected fun getTimerTypeEnum(id: String): TimerTypeEnum {
        var timerTypeEnum = TimerTypeEnum.DEVICE
        try {
            if (mService.getGroupBean(id.toLong()) != null) {
                timerTypeEnum = TimerTypeEnum.DEVICE_GROUP
            }
        } catch (e: NumberFormatException) {
            L.e("AbsTimerRepository", "String to Long failed")
        }

        return timerTypeEnum
    }
}
