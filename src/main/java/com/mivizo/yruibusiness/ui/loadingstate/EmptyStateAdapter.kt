/*
 * Supplies the empty state's view to the loading helper: the shared centred message view with the
 * empty-state text.
 */
package com.mivizo.yruibusiness.ui.loadingstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorbevo.home.R

class EmptyStateAdapter : LoadingHelper.Adapter() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        messageStateView(parent.context, R.string.yruibusiness_state_empty)
}
