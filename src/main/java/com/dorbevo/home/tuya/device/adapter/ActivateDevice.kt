/*
 * Wraps a device bean with a mutable checked flag so it can sit in a multi-choice list, and
 * supplies the DiffUtil callback that decides which rows are the same device and when a row must
 * be redrawn.
 */
package com.dorbevo.home.tuya.device.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorbevo.home.base.adapter.ICheckable
import com.tuya.smart.sdk.bean.DeviceBean

class ActivateDevice(val deviceBean: DeviceBean, isChecked: Boolean): ICheckable {

    override var isChecked: Boolean = isChecked

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateDevice) return false

        if (deviceBean != other.deviceBean) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceBean.hashCode()
        // Mixes the checked flag into the bean's hash, which keeps hashCode consistent with
        // equals.
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActivateDevice(deviceBean=$deviceBean, isChecked=$isChecked)"
    }

    class DiffCallback : DiffUtil.ItemCallback<ActivateDevice>() {
        override fun areItemsTheSame(oldItem: ActivateDevice, newItem: ActivateDevice): Boolean {
            // Rows are matched by device id, so a device whose other fields change keeps its row.
            return oldItem.deviceBean.devId == newItem.deviceBean.devId
        }

        override fun areContentsTheSame(oldItem: ActivateDevice, newItem: ActivateDevice): Boolean {
            // Uses equals above, so a change in isChecked alone counts as changed contents and the
            // row is rebound.
            return oldItem == newItem
        }
    }
}
