/*
 * Row model for the deletion-reason list, where content is a string resource ID and isChecked
 * holds the single-choice selection state.
 */
package com.dorbevo.home.account.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorbevo.home.base.adapter.ICheckable

data class DeleteAccountReason(
    val serialNumber: Int,
    val content: Int,
    override var isChecked: Boolean = false,
): ICheckable {

    class DiffCallback : DiffUtil.ItemCallback<DeleteAccountReason>() {
        override fun areContentsTheSame(
            oldItem: DeleteAccountReason,
            newItem: DeleteAccountReason,
        ): Boolean = oldItem == newItem

        /**
         * Identity is the content resource, so serialNumber plays no part; the equality check
         * above includes isChecked, so toggling it rebinds the row.
         */
        override fun areItemsTheSame(
            oldItem: DeleteAccountReason,
            newItem: DeleteAccountReason,
        ): Boolean = oldItem.content == newItem.content
    }
}
