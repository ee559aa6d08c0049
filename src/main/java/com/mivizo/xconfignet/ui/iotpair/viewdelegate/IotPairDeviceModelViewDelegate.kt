/*
 * Renders IotPairDeviceModel rows in a MultiType RecyclerView list. onCreateViewHolder inflates
 * the item binding once per holder and attaches a click handler. On each click, the handler reads
 * the holder's current adapter position and passes the item at that position, with the position,
 * to the listener. onBindViewHolder fills the first title and icon, and shows the second title and
 * icon pair only when title2 has text.
 */
package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mivizo.xconfignet.databinding.CfgnwItemPairDeviceModelBinding
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

class IotPairDeviceModelViewDelegate(private val listener: OnItemClickListener<IotPairDeviceModel>) : ItemViewDelegate<IotPairDeviceModel, BindingViewHolder<CfgnwItemPairDeviceModelBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<CfgnwItemPairDeviceModelBinding>, item: IotPairDeviceModel) {
        holder.binding.cfgnwItemPairDeviceModelTitle.text = item.title ?: ""
        holder.binding.cfgnwItemPairDeviceModelIcon.load(item.icon)

        // Both the second title and the second icon are gated on title2 alone, so an icon2 with an
        // empty title2 stays hidden; visibility is set on every bind so a recycled row loses a
        // pair it showed before.
        holder.binding.cfgnwItemPairDeviceModelTitle2.isVisible = !item.title2.isNullOrEmpty()
        holder.binding.cfgnwItemPairDeviceModelIcon2.isVisible = !item.title2.isNullOrEmpty()

        holder.binding.cfgnwItemPairDeviceModelTitle2.text = item.title2 ?: ""
        holder.binding.cfgnwItemPairDeviceModelIcon2.load(item.icon2)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<CfgnwItemPairDeviceModelBinding> {
        return BindingViewHolder<CfgnwItemPairDeviceModelBinding>(
           CfgnwItemPairDeviceModelBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        ).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION when the row is being removed or laid out again, and
                // using it would index adapterItems with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onItemClick(adapterItems[position] as IotPairDeviceModel, position)
            }
        }
    }
}
