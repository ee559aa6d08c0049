/*
 * Shows connection modes as a single-choice list. The checked flag is kept on the items themselves
 * and the index in selectedPosition. Submitting a list with no checked entry checks the first one.
 */
package com.dorbevo.home.camera.hub.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dorbevo.home.databinding.ItemGatewayModeBinding

internal class GatewayModeAdapter :
    SimpleListAdapter<GatewayMode, ItemGatewayModeBinding>(GatewayMode.DiffCallback()) {
    var selectedPosition = -1
        private set

    init {
        doOnItemClick { mode, position ->
            if (position != selectedPosition) {
                if (selectedPosition >= 0)
                    getItem(selectedPosition).isChecked = false
                mode.isChecked = true
                selectedPosition = position
                // The items were changed in place rather than resubmitted, so a full rebind is
                // what refreshes the selected state of both the old and the new row.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(binding: ItemGatewayModeBinding, item: GatewayMode, position: Int) {
        binding.run {
            title.setText(item.title)
            msg.setText(item.msg)
            image.setImageResource(item.image)
            root.isSelected = item.isChecked
        }
    }

    override fun submitList(list: List<GatewayMode>?) {
        if (list?.isNotEmpty() == true && list.count { it.isChecked } <= 0) {
            list.first().isChecked = true
            selectedPosition = 0
        }
        // The index is recomputed from the flags, so a list that arrives with a checked entry
        // keeps it; for example, [false, true] gives 1. A null or empty list gives -1.
        selectedPosition = list?.indexOfFirst { it.isChecked } ?: -1
        super.submitList(list)
    }
}
