/*
 * Renders PairModeType entries as rows in a multitype adapter, showing the title, the content and
 * the icon. One view binding is inflated per holder, and the click handler is attached once at
 * creation rather than on every bind. When a row is tapped, the entry and its position are passed
 * to the listener given to the constructor.
 */
package com.mivizo.xconfignet.ui.pair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.mivizo.xconfignet.databinding.CfgnwItemPairModeBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class PairModeViewDelegate constructor(private val listener: OnItemClickListener<PairModeType>) :
    ItemViewDelegate<PairModeType, BindingViewHolder<CfgnwItemPairModeBinding>>() {


    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemPairModeBinding>,
        item: PairModeType
    ) {
        val binding = holder.binding
        // Null title or content is shown as empty text instead of the word null.
        binding.cfgnwItemPairModeTitle.text = item.title ?: ""
        binding.cfgnwItemPairModeContent.text = item.content ?: ""
        // The icon field is a drawable resource id, and Coil loads it into the image view.
        binding.cfgnwItemPairModeIcon.load(item.icon)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemPairModeBinding> {
        val binding =
            CfgnwItemPairModeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: BindingViewHolder<CfgnwItemPairModeBinding> = BindingViewHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it points at the
            // entry the row holds after items above it are inserted or moved.
            val position = holder.adapterPosition
            listener.onItemClick(adapterItems[position] as PairModeType, position)
        }
        return holder
    }
}
