/*
 * Renders PairModeType entries as compact smart-pair rows that show only the title. Content, icon
 * and cfgnwMode are not displayed, unlike PairModeViewDelegate, which also binds content and icon.
 * A tap sends the entry and its position to the listener.
 */
package com.mivizo.xconfignet.ui.pair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.xconfignet.databinding.CfgnwItemSmartPairModeBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class SmartPairModeViewDelegate constructor(private val listener: OnItemClickListener<PairModeType>) :
    ItemViewDelegate<PairModeType, BindingViewHolder<CfgnwItemSmartPairModeBinding>>() {


    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemSmartPairModeBinding>,
        item: PairModeType
    ) {
        val binding = holder.binding
        // A null title is shown as empty text.
        binding.cfgnwItemSmartPairModeTitle.text = item.title ?: ""
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemSmartPairModeBinding> {
        val binding =
            CfgnwItemSmartPairModeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: BindingViewHolder<CfgnwItemSmartPairModeBinding> = BindingViewHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is taken when clicked, so after items shift the listener gets the entry
            // now in this row.
            val position = holder.adapterPosition
            listener.onItemClick(adapterItems[position] as PairModeType, position)
        }
        return holder
    }
}
