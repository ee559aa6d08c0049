/*
 * Describes one connection-mode choice by resource ids plus a mutable checked flag. The diff
 * callback matches entries by title, and data-class equality makes a toggled flag count as changed
 * content.
 */
package com.dorbevo.home.camera.hub.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.dorbevo.home.base.adapter.ICheckable

internal data class GatewayMode(
    @StringRes val title: Int,
    @StringRes val msg: Int,
    @DrawableRes val image: Int,
    override var isChecked: Boolean = false
) : ICheckable {
    class DiffCallback : DiffUtil.ItemCallback<GatewayMode>() {
        override fun areItemsTheSame(oldItem: GatewayMode, newItem: GatewayMode) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: GatewayMode, newItem: GatewayMode) = oldItem == newItem
    }
}
