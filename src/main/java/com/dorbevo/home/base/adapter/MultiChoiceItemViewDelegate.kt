/*
 * Restricts a MultiType item delegate to ICheckable items and adds no behaviour.
 */
package com.dorbevo.home.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

abstract class MultiChoiceItemViewDelegate<T : ICheckable, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>()
