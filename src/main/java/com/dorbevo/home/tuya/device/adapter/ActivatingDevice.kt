/*
 * Pairs a device with a mutable activation status, starting at ACTIVATING, for a RecyclerView
 * list. Its DiffCallback treats rows with the same device id as one item and redraws a row only
 * when the status differs.
 */
package com.dorbevo.home.tuya.device.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * A device on the activation list and how far its activation has come.
 */
class ActivatingDevice(val deviceBean: DeviceBean, var status: ActivateStatus = ActivateStatus.ACTIVATING) {

    class DiffCallback : DiffUtil.ItemCallback<ActivatingDevice>() {
        override fun areItemsTheSame(oldItem: ActivatingDevice, newItem: ActivatingDevice): Boolean {
            return oldItem.deviceBean.devId == newItem.deviceBean.devId
        }

        override fun areContentsTheSame(oldItem: ActivatingDevice, newItem: ActivatingDevice): Boolean {
            // A change to any other field of the device bean alone does not redraw the row.
            return oldItem.status == newItem.status
        }
    }
}
