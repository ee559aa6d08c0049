/*
 * Renders Int items as recommended-name rows, where each Int is a string resource id shown as the
 * label. The click handler is set once per holder at creation. A tap passes that id and its
 * adapter position to the listener.
 */
package com.mivizo.xconfignet.ui.pair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.xconfignet.databinding.CfgnwItemRecommendedNameBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class RecommendedNameViewDelegate(private val listener: OnItemClickListener<Int>) :
    ItemViewDelegate<Int, BindingViewHolder<CfgnwItemRecommendedNameBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemRecommendedNameBinding>,
        item: Int
    ) {
        val binding = holder.binding
        // Passing an Int to setText resolves it as a string resource, so each item must be a
        // string resource id, not a number to print.
        binding.cfgnwItemRecommendedNameLabel.setText(item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemRecommendedNameBinding> {
        val binding =
            CfgnwItemRecommendedNameBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: BindingViewHolder<CfgnwItemRecommendedNameBinding> = BindingViewHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is looked up at click time, so it matches the item the row currently
            // holds after any reordering.
            val position = holder.adapterPosition
            listener.onItemClick(adapterItems[position] as Int, position)
        }
        return holder
    }
}
