// Stand-in for ViewBindingKTX (com.dylanc.viewbinding, not served here): list diffing for plain strings.
package com.dylanc.viewbinding.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
