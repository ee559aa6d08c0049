/*
 * Fills one row with its day label, taken from a string resource id, and a selected or unselected
 * icon chosen by the option string's character at the row's position.
 */
package com.tuya.smart.timer.ui.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.timer.ui.R

class TimerDayOptionViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {

    fun parseData(data: Int, options: String, position: Int) {
        val icon = (itemView.findViewById<View?>(R.id.iv_choose) as ImageView).also {
            // The row's tag is set to its icon view.
            itemView.tag = it
        }
        itemView.findViewById<TextView>(R.id.tv_weekday).setText(data)
        // With an empty string no icon is drawn.
        if (options.isNotEmpty()) {
            // For example, the options "0100000" mark only position 1 as selected, and every other
            // position shows the unselected icon.
            if (options[position] == '1') {
                icon.setImageResource(R.drawable.alarm_selected)
            } else {
                icon.setImageResource(R.drawable.alarm_un_selected)
            }
        } else {
            icon.setImageDrawable(null)
        }
    }
}
