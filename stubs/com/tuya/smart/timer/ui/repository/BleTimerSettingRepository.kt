// Stand-in for the Tuya SDK (not served here): where alarms of BLE devices are added and changed (kept like any timer here).
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.timer.sdk.AbsTimerService

class BleTimerSettingRepository(service: AbsTimerService) : TimerSettingRepository(service)
