// Stand-in for ViewBindingKTX (com.dylanc.viewbinding, not served here): told which item of a list was clicked.
package com.dylanc.viewbinding

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
