/*
 * One addable device type, with icon and title resource ids, a type string, and a diff callback.
 */
package com.dorbevo.home.tuya.scan.adapter

import androidx.recyclerview.widget.DiffUtil

data class AddTuyaDevice(
    val icon: Int,
    val title: Int,
    val type: String,
) {
    class DiffCallback : DiffUtil.ItemCallback<AddTuyaDevice>() {
        override fun areItemsTheSame(oldItem: AddTuyaDevice, newItem: AddTuyaDevice): Boolean {
            // Identity rests on the title id alone, so two entries that share a title count as the
            // same item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: AddTuyaDevice, newItem: AddTuyaDevice): Boolean {
            return oldItem == newItem
        }
    }
}
