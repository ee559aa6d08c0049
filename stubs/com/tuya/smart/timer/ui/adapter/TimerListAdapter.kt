// Stand-in for the Tuya SDK (not served here): the timer list: each timer's time, weekdays and data points, with a switch to turn it on or off.
package com.tuya.smart.timer.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.uispecs.component.recyclerView.BaseArrayAdapter
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.bean.AlarmDpBean

class TimerListAdapter(
    context: Context,
    resource: Int,
    list: List<AlarmTimerBean>,
    private val is12HourMode: Boolean,
    private val enableFilter: Boolean
) : BaseArrayAdapter<AlarmTimerBean, TimerListAdapter.TimerViewHolder>(context, resource, list.toMutableList()) {

    /** Told when a timer is switched on or off. */
    interface OnTimerModifyListener {
        fun onTimerSwitch(bean: AlarmTimerBean, open: Boolean)
    }

    class TimerViewHolder(val row: LinearLayout, val title: TextView, val detail: TextView, val switch: Switch) :
        RecyclerView.ViewHolder(row)

    private var dpBeans: List<AlarmDpBean> = emptyList()
    private var devId: String? = null
    private var groupId = 0L
    private var listener: OnTimerModifyListener? = null

    fun setDpBean(beans: List<AlarmDpBean>?) {
        dpBeans = beans ?: emptyList()
    }

    fun setDevId(devId: String?) {
        this.devId = devId
    }

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun setOnModifyTimerListener(listener: OnTimerModifyListener?) {
        this.listener = listener
    }

    fun setSwitchButtonChecked(bean: AlarmTimerBean) {
        val position = mData.indexOf(bean)
        if (position >= 0) notifyItemChanged(position)
    }

    fun deleteData(bean: AlarmTimerBean) {
        val position = mData.indexOf(bean)
        if (position >= 0) {
            mData.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerViewHolder {
        val row = LinearLayout(mContext).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val texts = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(mContext).apply { textSize = 20f }
        val detail = TextView(mContext)
        texts.addView(title)
        texts.addView(detail)
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val switch = Switch(mContext)
        row.addView(switch)
        return TimerViewHolder(row, title, detail, switch)
    }

    override fun onBindViewHolder(holder: TimerViewHolder, position: Int) {
        val bean = mData[position]
        holder.title.text = showTime(bean.time)
        val days = when (bean.loops) {
            "0000000", null -> "Once"
            "1111111" -> "Every day"
            else -> CommonUtil.getRepeatString(mContext, bean.loops)
        }
        holder.detail.text = listOfNotNull(bean.aliasName?.takeIf { it.isNotEmpty() }, days, describe(bean.value)).joinToString("  ")
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = bean.status == 1
        holder.switch.setOnCheckedChangeListener { _, checked -> listener?.onTimerSwitch(bean, checked) }
        holder.row.setOnClickListener { mItemClickListener?.onItemClick(it, bean, holder.adapterPosition) }
        holder.row.setOnLongClickListener {
            mItemLongClickListener?.onItemLongClick(this, it, holder.adapterPosition)
            true
        }
    }

    private fun showTime(time: String?): String {
        if (time == null || !is12HourMode) return time ?: ""
        val parts = time.split(":")
        val hour = parts[0].toIntOrNull() ?: return time
        return "%d:%s %s".format(if (hour % 12 == 0) 12 else hour % 12, parts.getOrElse(1) { "00" }, if (hour < 12) "AM" else "PM")
    }

    /** "Name: value" for each data point the timer sets, named as the data-point list names them. */
    private fun describe(value: String?): String? {
        val dps = value?.let { JSON.parseObject(it) } ?: return null
        return dps.entries.joinToString(", ") { (dpId, v) ->
            val dp = dpBeans.firstOrNull { it.dpId == dpId }
            val index = dp?.rangeKeys?.indexOf(v.toString()) ?: -1
            val shown = if (index >= 0) dp!!.rangeValues.getOrElse(index) { v.toString() } else v.toString()
            "${dp?.dpName ?: dpId}: $shown"
        }
    }
}
