// Stand-in for ViewBindingKTX (com.dylanc.viewbinding, not served here): a ListAdapter whose rows are the ViewBinding its subclass names, with item clicks.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.BindingViewHolder

abstract class SimpleListAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<VB>>(diffCallback) {

    private var onItemClickListener: OnItemClickListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(inflateWithGeneric<VB>(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClick(getItem(position), position)
                }
            }
        }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) =
        onBindViewHolder(holder.binding, getItem(position), position)

    abstract fun onBindViewHolder(binding: VB, item: T, position: Int)

    fun doOnItemClick(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
