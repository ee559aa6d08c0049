/*
 * Shows integer items as recommended-name rows in a MultiType list, treating each Int as a string
 * resource id for the row label. onCreateViewHolder inflates the row binding reflectively, wraps
 * it in a BindingViewHolder and adds a click handler. When a row is clicked, that handler reads
 * the holder's current adapter position, fetches that item from adapterItems and hands both to the
 * injected listener. onBindViewHolder only sets the label text.
 */
package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.xconfignet.databinding.CfgnwItemRecommendedNameBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class IotRecommendedNameViewDelegate(private val listener: OnItemClickListener<Int>) :
    ItemViewDelegate<Int, BindingViewHolder<CfgnwItemRecommendedNameBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemRecommendedNameBinding>,
        item: Int
    ) {
        // setText with an Int resolves it as a resource id, so every item must be a string
        // resource.
        holder.binding.cfgnwItemRecommendedNameLabel.setText(item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemRecommendedNameBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflate the generated binding through its static inflate(LayoutInflater, ViewGroup, boolean)
        val binding = CfgnwItemRecommendedNameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CfgnwItemRecommendedNameBinding
        val holder = BindingViewHolder(binding)
        val listener = this.listener
        holder.itemView.setOnClickListener {
            listener.onItemClick(
                adapterItems[holder.adapterPosition] as Int,
                holder.adapterPosition
            )
        }
        return holder
    }
}
