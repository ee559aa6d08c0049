// Stand-in for the Tuya SDK (not served here): the timer list page's state: the timers, loading, errors, switched and deleted timers.
package com.tuya.smart.timer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.timer.ui.adapter.TimerListAdapter
import com.tuya.smart.timing.api.usecase.ITimerUseCase
import com.tuyasmart.stencil.bean.AlarmDpBean
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean

/** A failure to show: its code and message. */
class TimerError(val errorCode: String?, val error: String?)

class TimerViewModel : ViewModel(), ITimerUseCase.ICallback, TimerListAdapter.OnTimerModifyListener {
    val listData = MutableLiveData<List<AlarmTimerBean>>()
    val showLoading = MutableLiveData<Boolean>()
    val showErrorTip = MutableLiveData<TimerError>()
    /** The id of a timer that was switched on or off. */
    val updateListSwitch = MutableLiveData<String>()
    /** The id of a timer that was deleted. */
    val deleteTimer = MutableLiveData<String>()

    private var devId = ""
    private var groupId = 0L
    private var dpList: List<AlarmDpBean> = emptyList()
    private var useCase: ITimerUseCase? = null

    fun initData(devId: String, gwId: String, repeatMode: Int, taskName: String?, dpList: List<AlarmDpBean>?, useCase: ITimerUseCase) {
        this.devId = devId
        this.dpList = dpList ?: emptyList()
        this.useCase = useCase
    }

    fun getInfo() {
        showLoading.value = true
        useCase?.getTimerList(devId)
    }

    fun deleteTimer(bean: AlarmTimerBean) {
        showLoading.value = true
        useCase?.deleteSingleTimer(devId, bean.groupId)
    }

    /** What the editing page gets: the timer (null for a new one), its device and the data points it can set. */
    fun getAlarmTimerWrapperBean(timer: AlarmTimerBean?): AlarmTimerWrapperBean = AlarmTimerWrapperBean().apply {
        mode = if (timer == null) 0 else 1
        alarmTimerBean = timer ?: AlarmTimerBean()
        devId = this@TimerViewModel.devId
        groupId = this@TimerViewModel.groupId
        alarmDpBeans = dpList
    }

    override fun onTimerSwitch(bean: AlarmTimerBean, open: Boolean) {
        useCase?.updateSingleTimerStatus(devId, bean.groupId, if (open) TimerUpdateEnum.OPEN else TimerUpdateEnum.CLOSE)
    }

    override fun <D : AlarmTimerBean> newList(list: List<D>) {
        showLoading.value = false
        listData.value = list
    }

    override fun syncBleDataComplete() {
        showLoading.value = false
    }

    override fun deviceError(code: Int, msg: String?) {
        error(code.toString(), msg ?: "")
    }

    override fun error(code: String?, detail: String) {
        showLoading.value = false
        showErrorTip.value = TimerError(code, detail)
    }

    override fun deviceOffline() {
        error("DEVICE_OFFLINE", "The device is offline")
    }

    override fun bleUpdateStatusSuccess(groupId: List<String>) = updateStatusSuccess(groupId)

    override fun bleDeleteSuccess(groupId: List<String>) = deleteSuccess(groupId)

    override fun deleteSuccess(groupId: List<String>) {
        showLoading.value = false
        groupId.forEach { deleteTimer.value = it }
    }

    override fun updateStatusSuccess(groupId: List<String>) {
        groupId.forEach { updateListSwitch.value = it }
    }

    override fun onCleared() {
        useCase?.onDestroy()
    }
}
