/*
 * Single-choice list of deletion reasons that renders each row's string resource and selection
 * state; on click it selects the row and reports that row's content resource ID to the listener.
 */
package com.dorbevo.home.account.adapter

import com.dorbevo.home.base.adapter.SingleChoiceAdapter
import com.dorbevo.home.databinding.ItemDeleteAccountReasonBinding

class DeleteAccountReasonAdapter(
    private val listener: (reason: Int) -> Unit,
) : SingleChoiceAdapter<DeleteAccountReason, ItemDeleteAccountReasonBinding>(
    DeleteAccountReason.DiffCallback()
) {
    init {
        doOnItemClick(this::onItemClick)
    }

    private fun onItemClick(item: DeleteAccountReason, position: Int) {
        selectPosition(position)
        // The listener receives the resource ID, not serialNumber, read through getItem(position).
        listener(getItem(position).content)
    }

    override fun onBindViewHolder(
        binding: ItemDeleteAccountReasonBinding,
        item: DeleteAccountReason,
        position: Int,
    ) {
        binding.tvContent.setText(item.content)
        binding.root.isSelected = item.isChecked
    }
}
