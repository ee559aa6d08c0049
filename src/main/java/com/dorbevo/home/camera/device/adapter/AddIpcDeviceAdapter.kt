/*
 * Shows each device entry's icon, title and optional description in a list row.
 */
package com.dorbevo.home.camera.device.adapter

import android.view.View
import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dorbevo.home.databinding.ItemAddIpcDeviceBinding

internal class AddIpcDeviceAdapter :
    SimpleListAdapter<AddIpcDevice, ItemAddIpcDeviceBinding>(AddIpcDevice.DiffCallback()) {
    override fun onBindViewHolder(
        binding: ItemAddIpcDeviceBinding,
        item: AddIpcDevice,
        position: Int
    ) {
        binding.run {
            ivIcon.setImageResource(item.icon)
            tvTitle.setText(item.title)
            // A content id of 0 means the entry has no description. The else branch must set the
            // view back to visible because a recycled row may have been hidden earlier.
            if (item.content == 0) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.setText(item.content)
                tvContent.visibility = View.VISIBLE
            }
        }
    }
}
