/*
 * Shows RouterConfigureLink items as underlined link rows in a MultiType list. onCreateViewHolder
 * inflates the row binding reflectively, wraps it in a BindingViewHolder and attaches one click
 * handler per holder. When clicked, that handler looks up the item at the holder's adapter
 * position and forwards it with that position to the injected listener. onBindViewHolder writes
 * the title and restyles the text paint.
 */
package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.xconfignet.bean.RouterConfigureLink
import com.mivizo.xconfignet.databinding.CfgnwItemRouterConfigureLinkBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class IotRouterConfigureLinkViewDelegate(private val listener: OnItemClickListener<RouterConfigureLink>) :
    ItemViewDelegate<RouterConfigureLink, BindingViewHolder<CfgnwItemRouterConfigureLinkBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemRouterConfigureLinkBinding>,
        item: RouterConfigureLink
    ) {
        holder.binding.cfgnwItemRouterConfigureLinkContent.setText(item.title)
        // Assigning flags replaces every paint flag, which also clears anti-aliasing, so the next
        // line must run after this one to turn it back on.
        holder.binding.cfgnwItemRouterConfigureLinkContent.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.binding.cfgnwItemRouterConfigureLinkContent.paint.isAntiAlias = true
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemRouterConfigureLinkBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflate the generated binding through its static inflate(LayoutInflater, ViewGroup, boolean)
        val binding = CfgnwItemRouterConfigureLinkBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CfgnwItemRouterConfigureLinkBinding
        val holder = BindingViewHolder(binding)
        val listener = this.listener
        holder.itemView.setOnClickListener {
            // Reading the position on click, not at bind, keeps item and row in step after the
            // list shifts.
            listener.onItemClick(
                adapterItems[holder.adapterPosition] as RouterConfigureLink,
                holder.adapterPosition
            )
        }
        return holder
    }
}
