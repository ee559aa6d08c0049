/*
 * Renders LabelItem rows as a label and a value, and passes clicks on clickable rows to the
 * listener given at construction.
 */
package com.dorbevo.home.tuya.petfeeder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewDelegate
import com.dylanc.viewbinding.BindingViewHolder
import com.dylanc.viewbinding.OnItemClickListener
import com.dorbevo.home.databinding.ItemLabelBinding

class LabelViewDelegate(
    private val listener: OnItemClickListener<LabelItem>
) : ItemViewDelegate<LabelItem, BindingViewHolder<ItemLabelBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemLabelBinding> {
        return BindingViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemLabelBinding>, item: LabelItem) {
        with(holder.binding) {
            tvKey.setText(item.name)
            tvValue.text = item.value

                // The arrow and the click handler both follow clickable. Non-clickable rows clear
                // the listener, so a recycled view cannot keep an earlier item's handler.
                ivArrow.isVisible = item.clickable
                if (item.clickable) {
                    root.setOnClickListener {
                        // The position is read when the click happens, so it reflects moves made
                        // after binding. It can be NO_POSITION if the row is being removed.
                        listener.onItemClick(item, holder.bindingAdapterPosition)
                    }
                } else {
                    root.setOnClickListener(null)
                }

        }
    }
}
