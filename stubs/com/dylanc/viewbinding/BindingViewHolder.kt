// Stand-in for ViewBindingKTX (com.dylanc.viewbinding, not served here): a RecyclerView holder that keeps its item's binding.
package com.dylanc.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
