package com.dorbevo.home.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.SimpleListAdapter

/**
 * Multi-select adapter with customizable maximum selection limit.
 *
 * @param T The type of data items that implement the ICheckable interface.
 * @param VB The type of ViewBinding for item layout.
 * @param diffCallback DiffUtil callback for efficient list updates.
 * @param limitNumber Maximum number of items that can be selected within one group. Values of 1 or less mean unlimited.
 */
abstract class MultiChoiceAdapter<T : ICheckable, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val limitNumber: Int = 0
) : SimpleListAdapter<T, VB>(diffCallback) {

    private var checkedListener: ((List<T>?) -> Unit)? = null

    /**
     * Toggles the selected state of the specified position.
     * If the maximum selection limit of the item's group has been reached, an unchecked item is not selected.
     *
     * @param position The position of the item to toggle.
     */
    fun toggleItem(position : Int) {
        // Out-of-range positions, such as -1 from a click on an item being removed, are ignored.
        if (position < 0 || position >= itemCount) {
            return
        }
        val data = getItem(position)
        if (limitNumber > 1) {
            // Only items in the same group count. With a limit of 3 and two checked in a group, a
            // third may be checked and a fourth is refused.
            val totalChecked = currentList.count { it.isChecked && it.getGroupId() == data.getGroupId() }
            // Unchecking is never blocked by the limit.
            if (totalChecked >= limitNumber && !data.isChecked) {
                return
            }
        }
        data.isChecked = !data.isChecked
        notifyItemChanged(position)
        // The listener receives the checked items of the toggled item's group only.
        checkedListener?.invoke(getCheckedItems(data.getGroupId()))
    }

    /**
     * Retrieves a list of all currently selected items in the specified group.
     */
    fun getCheckedItems(groupId: Int): List<T> =
        currentList.filter { it.isChecked && it.getGroupId() == groupId }

    /**
     * Subclasses call this to make an item click toggle that item.
     */
    protected fun bindItemClick() {
        doOnItemClick { _, adapterPosition: Int ->
            toggleItem(adapterPosition)
        }
    }

    /**
     * Sets a listener to be called when the checked state of items changes.
     */
    fun setOnCheckedListener(listener: (List<T>?) -> Unit) {
        checkedListener = listener
    }
}
