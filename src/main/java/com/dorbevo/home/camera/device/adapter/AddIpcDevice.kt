/*
 * Holds one device-choice list entry as resource ids plus a type string; its diff callback matches
 * entries by title resource and compares contents with data-class equality.
 */
package com.dorbevo.home.camera.device.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

internal data class AddIpcDevice(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val content: Int,
    val type: String
) {
    class DiffCallback : DiffUtil.ItemCallback<AddIpcDevice>() {
        override fun areItemsTheSame(oldItem: AddIpcDevice, newItem: AddIpcDevice) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: AddIpcDevice, newItem: AddIpcDevice) = oldItem == newItem
    }
}
