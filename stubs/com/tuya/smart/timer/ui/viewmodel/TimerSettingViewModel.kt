// Stand-in for the Tuya SDK (not served here): the timer editing page's state: the timer's time, weekdays, name, push flag and data points, and saving it.
package com.tuya.smart.timer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.timer.ui.enums.TIME_MODE
import com.tuya.smart.timing.api.usecase.ITimerSettingUseCase
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.bean.AlarmDpBean
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean
import java.util.Locale
import java.util.TimeZone

class TimerSettingViewModel : ViewModel() {
    /** 0 while adding a timer, 1 while editing one. */
    val timerMode = MutableLiveData<Int>()
    /** The time the pickers start at, "HH:mm". */
    val defaltPickerTimer = MutableLiveData<String>()
    val nullDevice = MutableLiveData<Boolean>()
    val deviceBean = MutableLiveData<DeviceBean>()
    val gcmTip = MutableLiveData<String>()
    val showLoding = MutableLiveData<Boolean>()
    val showErrorTip = MutableLiveData<TimerError>()
    val isSupporPush = MutableLiveData<Boolean>()
    val remark = MutableLiveData<String>()
    val loops = MutableLiveData<String>()
    val alarmDpList = MutableLiveData<List<AlarmDpBean>>()
    val isGroup = MutableLiveData<Boolean>()
    val isAppPush = MutableLiveData<Boolean>()
    val crashError = MutableLiveData<Throwable?>()
    val finishActivity = MutableLiveData<Boolean>()

    val saveListener = object : FamilyDialogUtils.InputDialogListener {
        override fun onConfirm(text: String): Boolean {
            remark.value = text
            return true
        }

        override fun onCancel() {
        }
    }

    private var bean = AlarmTimerBean()
    private var adding = true
    private var taskName: String? = null
    private var id = ""
    private var repository: ITimerSettingUseCase.IRepository? = null

    fun initData(wrapper: AlarmTimerWrapperBean?, taskName: String?, repository: ITimerSettingUseCase.IRepository) {
        this.repository = repository
        this.taskName = taskName
        bean = wrapper?.alarmTimerBean ?: AlarmTimerBean()
        adding = (wrapper?.mode ?: 0) == 0
        id = wrapper?.devId ?: ""
        timerMode.value = if (adding) 0 else 1
        val group = repository.isGroup(id)
        isGroup.value = group
        val device = repository.getDeviceBean(id)
        if (device == null && !group) {
            nullDevice.value = true
            return
        }
        device?.let {
            deviceBean.value = it
            if (it.timezoneId.isNotEmpty() && it.timezoneId != TimeZone.getDefault().id) gcmTip.value = it.timezoneId
        }
        isSupporPush.value = !group
        defaltPickerTimer.value = bean.time ?: "08:00"
        loops.value = bean.loops ?: "0000000"
        remark.value = bean.aliasName ?: ""
        isAppPush.value = bean.isAppPush
        val dps = bean.value?.let { JSON.parseObject(it) }
        alarmDpList.value = (wrapper?.alarmDpBeans ?: emptyList()).onEach { dp ->
            val current = dps?.get(dp.dpId)?.toString()
            dp.selected = dp.rangeKeys.indexOf(current).coerceAtLeast(0)
        }
    }

    fun setSwitchStatus(checked: Boolean) {
        isAppPush.value = checked
    }

    fun savaLoop(mode: String) {
        loops.value = mode
    }

    fun updateDevTimeZone(devId: String) {
        deviceBean.value?.let { it.timezoneId = TimeZone.getDefault().id }
    }

    /** Saves the timer at the picked time: hour in 1-12 with meridiem 1 for PM in 12-hour mode. */
    fun savaTimer(mode: TIME_MODE, hour: Int, minute: Int, meridiem: Int) {
        val hour24 = if (mode == TIME_MODE.MODE_12) (hour % 12) + (if (meridiem == 1) 12 else 0) else hour
        bean.time = String.format(Locale.ROOT, "%02d:%02d", hour24, minute)
        bean.loops = loops.value ?: "0000000"
        bean.aliasName = remark.value
        bean.isAppPush = isAppPush.value ?: false
        val dps = LinkedHashMap<String, Any>()
        alarmDpList.value?.forEach { dp ->
            val key = dp.rangeKeys.getOrNull(dp.selected) ?: return@forEach
            dps[dp.dpId] = key.toBooleanStrictOrNull() ?: key.toIntOrNull() ?: key
        }
        bean.value = JSON.toJSONString(dps)
        val done = object : IResultCallback {
            override fun onSuccess() {
                showLoding.value = false
                finishActivity.value = true
            }

            override fun onError(code: String?, error: String?) {
                showLoding.value = false
                showErrorTip.value = TimerError(code, error)
            }
        }
        showLoding.value = true
        if (adding) repository?.addTimer(taskName, id, bean, done) else repository?.updateTimer(taskName, id, bean, done)
    }
}
