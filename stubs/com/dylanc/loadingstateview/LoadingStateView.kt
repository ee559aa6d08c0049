// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): wraps a content view so loading, error, empty and custom views replace it, with header views above.
package com.dylanc.loadingstateview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Puts [contentView] inside a vertical frame that takes its place in its parent. Views for other
 * states are created by their delegates on first show and stacked over the content; only the
 * shown one is visible.
 */
class LoadingStateView @JvmOverloads constructor(
    private val contentView: View,
    var onReloadListener: OnReloadListener? = null
) {
    /** The view that now stands where the content view stood. */
    var decorView: View
        private set
    private val headerParent: LinearLayout
    private val contentParent: FrameLayout
    private val inflater = LayoutInflater.from(contentView.context)
    private val delegates = HashMap<Any, ViewDelegate>()
    private val views = HashMap<Any, View>()
    private val headers = ArrayList<ViewDelegate>()
    private val headerViews = ArrayList<View>()
    var currentViewType: Any = ViewType.CONTENT
        private set

    init {
        val context = contentView.context
        val parent = contentView.parent as ViewGroup?
        val index = parent?.indexOfChild(contentView) ?: -1
        val layoutParams = contentView.layoutParams
        parent?.removeView(contentView)
        contentParent = FrameLayout(context)
        contentParent.addView(contentView, FrameLayout.LayoutParams(MATCH, MATCH))
        headerParent = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerParent.addView(contentParent, LinearLayout.LayoutParams(MATCH, 0, 1f))
        decorView = headerParent
        if (parent != null) {
            // It takes the content's id too, so siblings laid out against that id find it.
            headerParent.id = contentView.id
            if (layoutParams != null) parent.addView(headerParent, index, layoutParams) else parent.addView(headerParent, index)
        }
        views[ViewType.CONTENT] = contentView
    }

    fun register(vararg delegates: ViewDelegate) {
        delegates.forEach {
            it.onReloadListener = onReloadListener
            this.delegates[it.viewType] = it
        }
    }

    /** The delegate of [viewType]: one registered here, else a copy of the pool's. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDelegate> getViewDelegate(viewType: Any): T? =
        (delegates[viewType] ?: newPoolDelegate(viewType)?.also { register(it) }) as T?

    fun showView(viewType: Any) {
        val view = views.getOrPut(viewType) {
            val delegate = checkNotNull(getViewDelegate<ViewDelegate>(viewType)) { "No view delegate of type $viewType" }
            delegate.onCreateView(inflater, contentParent).also { contentParent.addView(it) }
        }
        views.forEach { (type, v) -> v.visibility = if (type == viewType) View.VISIBLE else View.GONE }
        view.bringToFront()
        currentViewType = viewType
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showContentView() = showView(ViewType.CONTENT)

    fun showErrorView() = showView(ViewType.ERROR)

    fun showEmptyView() = showView(ViewType.EMPTY)

    /** Lets [block] change the delegate of [viewType]. */
    fun updateView(viewType: Any, block: ViewDelegate.() -> Unit) {
        getViewDelegate<ViewDelegate>(viewType)?.block()
    }

    /** Replaces the header views above the content with those of [delegates], in order. */
    fun setHeaders(vararg delegates: ViewDelegate) {
        headerViews.forEach { headerParent.removeView(it) }
        headerViews.clear()
        headers.clear()
        delegates.forEachIndexed { index, delegate ->
            delegate.onReloadListener = onReloadListener
            val view = delegate.onCreateView(inflater, headerParent)
            headerParent.addView(view, index)
            headers.add(delegate)
            headerViews.add(view)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDelegate> getHeaderDelegate(viewType: Any): T? = headers.firstOrNull { it.viewType == viewType } as T?

    /** Moves everything built so far into the content parent of the view that [delegate] makes. */
    fun setDecorView(delegate: DecorViewDelegate) {
        val old = decorView
        val parent = old.parent as ViewGroup?
        val index = parent?.indexOfChild(old) ?: -1
        val layoutParams = old.layoutParams
        parent?.removeView(old)
        val newDecor = delegate.onCreateDecorView(old.context, inflater)
        delegate.getContentParent(newDecor).addView(old, ViewGroup.LayoutParams(MATCH, MATCH))
        if (parent != null) {
            if (layoutParams != null) parent.addView(newDecor, index, layoutParams) else parent.addView(newDecor, index)
        }
        decorView = newDecor
    }

    /** Makes the view of one state; [viewType] is a [ViewType] or any key of the caller's. */
    abstract class ViewDelegate(val viewType: Any) {
        var onReloadListener: OnReloadListener? = null
            internal set

        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    abstract class DecorViewDelegate {
        abstract fun onCreateDecorView(context: Context, inflater: LayoutInflater): View

        abstract fun getContentParent(decorView: View): ViewGroup
    }

    /** Collects the delegates that every LoadingStateView can use. */
    class PoolInitializer internal constructor() {
        fun register(vararg delegates: ViewDelegate) {
            delegates.forEach { pool[it.viewType] = it }
        }
    }

    fun interface ViewDelegatePool {
        fun init(poolInitializer: PoolInitializer)
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private val pool = HashMap<Any, ViewDelegate>()

        @JvmStatic
        fun setViewDelegatePool(viewDelegatePool: ViewDelegatePool) {
            pool.clear()
            viewDelegatePool.init(PoolInitializer())
        }

        /** A delegate for one view: a fresh instance of the pool's class where it can be made, else the pool's own. */
        internal fun newPoolDelegate(viewType: Any): ViewDelegate? {
            val prototype = pool[viewType] ?: return null
            return try {
                prototype.javaClass.getDeclaredConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                prototype
            }
        }
    }
}
