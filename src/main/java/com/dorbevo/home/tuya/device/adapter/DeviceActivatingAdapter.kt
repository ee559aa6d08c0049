/*
 * Binds activating-device items to rows. Each row shows the device name, the device icon loaded
 * with a cross-fade, and a status indicator chosen from the item's ActivateStatus. While a device
 * is activating, a spinning image is visible and the status icon is hidden. Once the device is
 * activated or has failed, the spinner is hidden and a completion or failure icon takes its place.
 */
package com.dorbevo.home.tuya.device.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dorbevo.home.R
import com.dorbevo.home.databinding.ItemDeviceActivatingBinding

class DeviceActivatingAdapter: SimpleListAdapter<ActivatingDevice, ItemDeviceActivatingBinding>(ActivatingDevice.DiffCallback()) {

    /**
     * One animation instance is shared by every row. It turns 0 to 360 degrees around the view's
     * centre (pivot 0.5 of width and height), one full turn per 1000 ms, repeating without end.
     */
    private val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
    }

    override fun onBindViewHolder(
        binding: ItemDeviceActivatingBinding,
        item: ActivatingDevice,
        position: Int
    ) {

        binding.tvContent.text = item.deviceBean.name

        val factory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        Glide.with(binding.root.context)
            .load(item.deviceBean.iconUrl)
            .apply(RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
            .transition(DrawableTransitionOptions.with(factory))
            .into(binding.ivDevice)

        // Every branch sets the visibility of both images because recycled row views keep whatever
        // the previous item left. The when covers all three enum values.
        when (item.status) {
            ActivateStatus.ACTIVATING -> {
                // Starts the shared rotation on this row's spinner before showing it.
                binding.ivStatusLoading.startAnimation(animation)
                binding.ivStatusLoading.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            }
            ActivateStatus.ACTIVATED -> {
                // The failed branch below differs from this one only in the drawable shown.
                binding.ivStatusLoading.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.status_complete)
            }
            ActivateStatus.ACTIVATE_FAILED -> {
                binding.ivStatusLoading.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.status_failed)
            }
        }
    }
}
