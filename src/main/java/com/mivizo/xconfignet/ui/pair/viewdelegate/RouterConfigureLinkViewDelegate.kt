/*
 * Renders RouterConfigureLink items as underlined, link-styled text rows showing each item's
 * title. A click handler is attached once when the holder is created. On a tap, it looks up the
 * row's current item and passes it, with its adapter position, to the listener.
 */
package com.mivizo.xconfignet.ui.pair.viewdelegate

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.xconfignet.bean.RouterConfigureLink
import com.mivizo.xconfignet.databinding.CfgnwItemRouterConfigureLinkBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class RouterConfigureLinkViewDelegate(private val listener: OnItemClickListener<RouterConfigureLink>) :
    ItemViewDelegate<RouterConfigureLink, BindingViewHolder<CfgnwItemRouterConfigureLinkBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<CfgnwItemRouterConfigureLinkBinding>,
        item: RouterConfigureLink
    ) {
        holder.binding.cfgnwItemRouterConfigureLinkContent.run {
            text = item.title
            // Assigning flags replaces every paint flag with the underline flag alone, which
            // clears anti-aliasing, so the next line turns anti-aliasing back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<CfgnwItemRouterConfigureLinkBinding> {
        val binding =
            CfgnwItemRouterConfigureLinkBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: BindingViewHolder<CfgnwItemRouterConfigureLinkBinding> = BindingViewHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so the item passed matches what the row shows
            // after list changes.
            val position = holder.adapterPosition
            listener.onItemClick(adapterItems[position] as RouterConfigureLink, position)
        }
        return holder
    }
}
