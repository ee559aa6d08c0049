/*
 * Binds each ActivateDevice to a row of a multi-choice list. Each row shows the device name, marks
 * itself selected from the item's checked flag and loads the device icon with a cross-fade. Rows
 * are diffed through ActivateDevice.DiffCallback, so they are matched by device id.
 */
package com.dorbevo.home.tuya.device.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dorbevo.home.R
import com.dorbevo.home.base.adapter.MultiChoiceAdapter
import com.dorbevo.home.databinding.ItemActivateDeviceBinding

class ActivateDeviceAdapter: MultiChoiceAdapter<ActivateDevice, ItemActivateDeviceBinding>(ActivateDevice.DiffCallback()){

    init {
        bindItemClick()
    }

    override fun onBindViewHolder(
        binding: ItemActivateDeviceBinding,
        item: ActivateDevice,
        position: Int
    ) {
        binding.apply {
            tvContent.text = item.deviceBean.name
            // The selected state lets state-based drawables on the row reflect the check without
            // separate view logic.
            root.isSelected = item.isChecked
            // The fade lasts 300 ms. With cross-fade enabled, the placeholder fades out while the
            // loaded icon fades in.
            val factory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            Glide.with(root.context)
                .load(item.deviceBean.iconUrl)
                .apply(RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                .transition(DrawableTransitionOptions.with(factory))
                .into(ivDevice)
        }
    }
}
