package com.dorbevo.home.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.SimpleListAdapter

/**
 * Single-select adapter.
 * Always ensures only one item is checked.
 *
 * @param T The type of data items that implement the [ICheckable] interface.
 * @param VB The type of ViewBinding for the item layout.
 * @param diffCallback DiffUtil callback for efficient list updates.
 */
abstract class SingleChoiceAdapter<T : ICheckable, VB : ViewBinding>(private val diffCallback: DiffUtil.ItemCallback<T>)
    : SimpleListAdapter<T, VB>(diffCallback) {

    private var selectedPosition = -1
    private var selectedItem: T? = null
    private var onSelectedListener: ((T) -> Unit)? = null
    private var selectFirstWhenEmpty: Boolean = false

    fun selectPosition(position: Int) {
        // Reselecting the current position does nothing, and the listener is not called.
        if (position < 0 || position >= itemCount || position == selectedPosition) {
            return
        }
        val count = itemCount
        val previous = selectedPosition
        // The previous position may be -1 or lie outside the current list.
        if (previous in 0 until count) {
            getItem(previous).isChecked = false
            notifyItemChanged(selectedPosition)
        }
        val item = getItem(position).also { it.isChecked = true }
        notifyItemChanged(position)
        selectedItem = item
        selectedPosition = position
        // The listener runs after the checked flags and the stored selection are updated.
        onSelectedListener?.invoke(item)
    }

    /**
     * Submits the list.
     * Maintains the previous selection when DiffUtil indicates the item is still present, and applies defaults when nothing is selected.
     *
     * @param list The new list of items to display.
     */
    override fun submitList(list: List<T>?) {
        if (selectedItem != null) {
            // Matching uses areItemsTheSame, so a new instance of the selected item takes over the
            // selection. Its position then comes from indexOf, which uses equals.
            list?.find { diffCallback.areItemsTheSame(it, selectedItem!!) }?.let { item ->
                item.isChecked = true
                selectedPosition = list.indexOf(item)
                selectedItem = item
            } ?: run {
                selectedPosition = -1
                selectedItem = null
            }
        } else if (selectFirstWhenEmpty && !list.isNullOrEmpty()) {
            list.first().isChecked = true
            selectedPosition = 0
            selectedItem = list.first()
        }
        // Flags are set before the list is submitted, so rows bind with their checked state.
        super.submitList(list)
    }

    fun getSelectedItem(): ICheckable? {
        return selectedItem
    }
}
