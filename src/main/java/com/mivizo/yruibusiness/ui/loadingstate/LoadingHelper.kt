/*
 * Wraps a content view in a FrameLayout that takes the content view's place in its parent, then
 * shows one state view at a time inside that frame. Non-content views are built on first use by
 * the adapter registered for their type. That adapter comes from one pool shared by every helper,
 * so setDefaultAdapterPool must register the adapters before a state is shown. Each built view is
 * cached and stacked into the frame.
 */
package com.mivizo.yruibusiness.ui.loadingstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Puts [contentView] in a frame where it can be swapped for a loading, error or empty view. Each
 * of those views comes from the adapter registered for its [ViewType] in the default pool.
 */
class LoadingHelper(private val contentView: View) {

    abstract class Adapter {
        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    class AdapterPool internal constructor() {
        internal val adapters = HashMap<ViewType, Adapter>()

        fun register(viewType: ViewType, adapter: Adapter) {
            adapters[viewType] = adapter
        }
    }

    val decorView: FrameLayout = FrameLayout(contentView.context)
    private val views = HashMap<ViewType, View>()

    init {
        // The index and layout params are read before removeView, because after removal the
        // content is no longer a child of the parent. The frame then takes the same slot and
        // params. When there is no parent, the caller must place decorView itself.
        val parent = contentView.parent as? ViewGroup
        val index = parent?.indexOfChild(contentView) ?: -1
        val params = contentView.layoutParams
        parent?.removeView(contentView)
        decorView.addView(contentView)
        views[ViewType.CONTENT] = contentView
        if (parent != null) {
            parent.addView(decorView, index, params)
        }
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showContentView() = showView(ViewType.CONTENT)

    fun showErrorView() = showView(ViewType.ERROR)

    fun showEmptyView() = showView(ViewType.EMPTY)

    fun showView(viewType: ViewType) {
        val view = views[viewType] ?: createView(viewType).also { views[viewType] = it }
        views.values.forEach { it.visibility = if (it === view) View.VISIBLE else View.GONE }
    }

    private fun createView(viewType: ViewType): View {
        val adapter = defaultPool.adapters[viewType]
            ?: throw IllegalStateException("no adapter registered for $viewType")
        val view = adapter.onCreateView(LayoutInflater.from(decorView.context), decorView)
        decorView.addView(view)
        return view
    }

    companion object {
        private val defaultPool = AdapterPool()

        fun setDefaultAdapterPool(block: (AdapterPool) -> Unit) {
            block(defaultPool)
        }
    }
}
