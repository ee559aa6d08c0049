/*
 * Holds one scanned Wi-Fi network name and a checked flag for a selectable list, and tells
 * DiffUtil how to compare two of them. Row identity comes from the name alone, while equality and
 * hashing also include isChecked.
 */
package com.dorbevo.home.camera.scan.ipc.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorbevo.home.base.adapter.ICheckable

class ScanWifiResult(
    val name: String,
    override var isChecked: Boolean = false
) : ICheckable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanWifiResult) return false

        if (name != other.name) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines the name hash with 1 or 0, so the same name checked and unchecked hashes one
        // apart.
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ScanWifiResult(name=$name, isChecked=$isChecked)"
    }

    class DiffCallback : DiffUtil.ItemCallback<ScanWifiResult>() {

        override fun areItemsTheSame(oldItem: ScanWifiResult, newItem: ScanWifiResult): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ScanWifiResult,
            newItem: ScanWifiResult
        ): Boolean {
            // Uses the equals above, so flipping isChecked alone makes DiffUtil treat the row as
            // changed and rebind it.
            return oldItem == newItem
        }
    }
}
