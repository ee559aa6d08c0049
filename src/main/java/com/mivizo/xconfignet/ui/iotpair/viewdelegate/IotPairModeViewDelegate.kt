/*
 * Renders PairModeType rows in a MultiType RecyclerView list, with a title, content text and icon
 * loaded through coil. onCreateViewHolder inflates the binding and sets one click handler per
 * holder. That handler looks up the item at the holder's current adapter position and passes it,
 * with the position, to the listener.
 */
package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.mivizo.xconfignet.databinding.CfgnwItemPairModeBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class IotPairModeViewDelegate(private val listener: OnItemClickListener<PairModeType>) : ItemViewDelegate<PairModeType, BindingViewHolder<CfgnwItemPairModeBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<CfgnwItemPairModeBinding>, item: PairModeType) {
        // A null title or content becomes an empty string, so a recycled row never keeps text from
        // an earlier item.
        holder.binding.cfgnwItemPairModeTitle.text = item.title ?: ""
        holder.binding.cfgnwItemPairModeContent.text = item.content ?: ""
        holder.binding.cfgnwItemPairModeIcon.load(item.icon)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<CfgnwItemPairModeBinding> {
        return BindingViewHolder<CfgnwItemPairModeBinding>(
           CfgnwItemPairModeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        ).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                listener.onItemClick(adapterItems[position] as PairModeType, position)
            }
        }
    }
}
