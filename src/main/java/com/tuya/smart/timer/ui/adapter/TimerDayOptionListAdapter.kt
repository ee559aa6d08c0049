/*
 * Binds each day entry to a TimerDayOptionViewHolder and gives every row the shared option string
 * so the holder can mark it. Row taps are reported to an OnItemClickListener, which the activity
 * sets to its view model.
 */
package com.tuya.smart.timer.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.tuya.smart.timer.ui.adapter.holder.TimerDayOptionViewHolder
import com.tuya.smart.uispecs.component.recyclerView.BaseArrayAdapter

class TimerDayOptionListAdapter(
        context: Context?,
        @LayoutRes resource: Int,
        list: MutableList<Int>
): BaseArrayAdapter<Int, TimerDayOptionViewHolder>(context, resource, list){

    /**
     * This holds one character per row, read by the holder at the row's position, and while it is
     * empty no row shows a mark.
     */
    var mOption: String = ""
    var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: TimerDayOptionViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = mData[position]
        holder.parseData(data, mOption, position)
        // The position is captured when the row is bound, so a tap reports the index from the last
        // bind.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(this, it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerDayOptionViewHolder {
        val view = mInflater.inflate(mResource, parent, false)
        return TimerDayOptionViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: TimerDayOptionListAdapter, itemView: View, position: Int)
    }
}
