// Stand-in for the Tuya SDK (not served here): the data points a timer sets: each one's name and chosen value; a tap moves to the next value.
package com.tuya.smart.timer.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uispecs.component.recyclerView.BaseArrayAdapter
import com.tuyasmart.stencil.bean.AlarmDpBean

class TimerDpListAdapter(context: Context, resource: Int, list: List<AlarmDpBean>) :
    BaseArrayAdapter<AlarmDpBean, TimerDpListAdapter.DpViewHolder>(context, resource, list.toMutableList()) {

    class DpViewHolder(val row: LinearLayout, val name: TextView, val value: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DpViewHolder {
        val row = LinearLayout(mContext).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(mContext)
        val value = TextView(mContext)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(value)
        return DpViewHolder(row, name, value)
    }

    override fun onBindViewHolder(holder: DpViewHolder, position: Int) {
        val dp = mData[position]
        holder.name.text = dp.dpName ?: dp.dpId
        holder.value.text = dp.rangeValues.getOrNull(dp.selected) ?: dp.rangeKeys.getOrNull(dp.selected) ?: ""
        holder.row.setOnClickListener {
            if (dp.rangeKeys.isNotEmpty()) {
                dp.selected = (dp.selected + 1) % dp.rangeKeys.size
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
