/*
 * List adapter that shows each AddTuyaDevice as an icon and a title, with DiffCallback deciding
 * which rows change when the list is replaced.
 */
package com.dorbevo.home.tuya.scan.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dorbevo.home.databinding.ItemAddTuyaDeviceBinding

class AddTuyaDeviceAdapter : SimpleListAdapter<AddTuyaDevice, ItemAddTuyaDeviceBinding>(AddTuyaDevice.DiffCallback()) {

    override fun onBindViewHolder(
        binding: ItemAddTuyaDeviceBinding,
        item: AddTuyaDevice,
        position: Int
    ) {

        binding.ivIcon.setImageResource(item.icon)
        binding.tvTitle.setText(item.title)
    }
}
