/*
 * Shows scanned Wi-Fi names as a single-choice list and remembers the chosen name. A click
 * unchecks the old row, checks the clicked one, stores its position and name, and redraws every
 * row. submitList restores the check on a new list by name, or falls back to the first entry.
 * Binding shows isChecked as the row's selected state.
 */
package com.dorbevo.home.camera.scan.ipc.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dorbevo.home.databinding.ItemScanWifiBinding

class ScanWifiResultAdapter :
    SimpleListAdapter<ScanWifiResult, ItemScanWifiBinding>(ScanWifiResult.DiffCallback()) {

    /**
     * -1 means no row is selected yet, so the first click has nothing to uncheck.
     */
    private var selectedPosition = -1
    var selectedName: String? = null
        private set

    init {
        doOnItemClick { item, position ->
            if (position == selectedPosition) return@doOnItemClick

            if (selectedPosition >= 0) {
                getItem(selectedPosition).isChecked = false
            }

            item.isChecked = true
            selectedPosition = position
            selectedName = getItem(position).name
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        binding: ItemScanWifiBinding,
        item: ScanWifiResult,
        position: Int
    ) {
        binding.run {
            tvName.text = item.name
            root.isSelected = item.isChecked
        }
    }

    // Keeps the previously selected network checked, otherwise selects the first one.
    override fun submitList(list: List<ScanWifiResult>?) {
        if (list?.isNotEmpty() == true) {
            val firstSelected = list.find { it.name == selectedName }
            if (firstSelected != null) {
                firstSelected.isChecked = true
                selectedPosition = list.indexOf(firstSelected)
            } else {
                list.first().isChecked = true
                selectedPosition = 0
                selectedName = list.first().name
            }
        }
        super.submitList(list)
    }
}
