/*
 * A callback for a tapped list item; as a fun interface, a lambda can implement it.
 */
package com.mivizo.yruibusiness.utils.viewbinding

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
