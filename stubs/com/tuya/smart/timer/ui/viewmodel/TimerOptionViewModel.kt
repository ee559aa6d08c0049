// Stand-in for the Tuya SDK (not served here): the repeat-day page's state: seven days, Sunday first, and which are chosen ('1') in the option string.
package com.tuya.smart.timer.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.timer.ui.R
import com.tuya.smart.timer.ui.adapter.TimerDayOptionListAdapter

class TimerOptionViewModel : ViewModel(), TimerDayOptionListAdapter.OnItemClickListener {
    val listData: MutableList<Int> = mutableListOf(
        R.string.single_week_seven, R.string.single_week_one, R.string.single_week_two, R.string.single_week_three,
        R.string.single_week_four, R.string.single_week_five, R.string.single_week_six
    )
    val mOption = MutableLiveData<String>()

    fun initData(option: String) {
        mOption.value = option.padEnd(listData.size, '0').take(listData.size)
    }

    override fun onItemClick(adapter: TimerDayOptionListAdapter, itemView: View, position: Int) {
        val days = (mOption.value ?: "0".repeat(listData.size)).toCharArray()
        days[position] = if (days[position] == '1') '0' else '1'
        mOption.value = String(days)
    }
}
