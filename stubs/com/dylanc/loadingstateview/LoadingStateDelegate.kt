// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): one screen's LoadingStateView, its toolbar header and its state switches.
package com.dylanc.loadingstateview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dylanc.loadingstateview.LoadingStateView.DecorViewDelegate
import com.dylanc.loadingstateview.LoadingStateView.ViewDelegate

class LoadingStateDelegate {
    private var loadingStateView: LoadingStateView? = null

    /** Wraps [view] and returns the view that stands in its place. */
    fun decorate(view: View, listener: OnReloadListener?, decorative: Decorative?): View =
        LoadingStateView(view, listener).also { loadingStateView = it }.decorView

    /**
     * Neither this method nor decorate reads decorative, so the content view is always wrapped; in
     * the library, a Decorative whose isDecorated is false leaves the view unwrapped.
     */
    fun decorateContentView(activity: Activity, listener: OnReloadListener?, decorative: Decorative?) {
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        decorate(content.getChildAt(0), listener, decorative)
    }

    /** The activity's LoadingStateView, decorating its content view first if needed. */
    private fun stateView(activity: Activity): LoadingStateView {
        if (loadingStateView == null) decorateContentView(activity, null, null)
        return loadingStateView!!
    }

    private fun requireStateView(): LoadingStateView =
        checkNotNull(loadingStateView) { "Decorate the fragment's view before using its states" }

    fun setToolbar(activity: Activity, titleId: Int, navBtnType: NavBtnType, block: (BaseToolbarViewDelegate.() -> Unit)?) =
        setToolbar(activity, activity.getString(titleId), navBtnType, block)

    fun setToolbar(activity: Activity, title: String?, navBtnType: NavBtnType, block: (BaseToolbarViewDelegate.() -> Unit)?) {
        val delegate = ToolbarViewDelegate(title, navBtnType, block)
        if (delegate.config.onNavClickListener == null) {
            delegate.config.onNavClickListener = View.OnClickListener { activity.onBackPressed() }
        }
        stateView(activity).setHeaders(delegate)
    }

    fun setToolbar(fragment: Fragment, titleId: Int, navBtnType: NavBtnType, block: (BaseToolbarViewDelegate.() -> Unit)?) =
        setToolbar(fragment, fragment.getString(titleId), navBtnType, block)

    fun setToolbar(fragment: Fragment, title: String?, navBtnType: NavBtnType, block: (BaseToolbarViewDelegate.() -> Unit)?) {
        val delegate = ToolbarViewDelegate(title, navBtnType, block)
        if (delegate.config.onNavClickListener == null) {
            delegate.config.onNavClickListener = View.OnClickListener { fragment.requireActivity().onBackPressed() }
        }
        requireStateView().setHeaders(delegate)
    }

    /** A toolbar header made from the pool's toolbar delegate, configured by [block]. */
    fun ToolbarViewDelegate(title: String?, navBtnType: NavBtnType, block: (BaseToolbarViewDelegate.() -> Unit)?): BaseToolbarViewDelegate {
        val delegate = checkNotNull(LoadingStateView.newPoolDelegate(ViewType.TITLE) as BaseToolbarViewDelegate?) {
            "No toolbar delegate is registered in the view delegate pool"
        }
        delegate.config = ToolbarConfig(title, navBtnType)
        block?.invoke(delegate)
        return delegate
    }

    /** Changes the shown toolbar with [block] and binds it again. */
    fun updateToolbar(block: BaseToolbarViewDelegate.() -> Unit) {
        loadingStateView?.getHeaderDelegate<BaseToolbarViewDelegate>(ViewType.TITLE)?.apply {
            block()
            onBindToolbar(config)
        }
    }

    fun registerView(vararg viewDelegates: ViewDelegate) {
        loadingStateView?.register(*viewDelegates)
    }

    fun setDecorView(activity: Activity, delegate: DecorViewDelegate) = stateView(activity).setDecorView(delegate)

    fun setDecorView(fragment: Fragment, delegate: DecorViewDelegate) = requireStateView().setDecorView(delegate)

    fun setHeaders(activity: Activity, vararg delegates: ViewDelegate) = stateView(activity).setHeaders(*delegates)

    fun setHeaders(fragment: Fragment, vararg delegates: ViewDelegate) = requireStateView().setHeaders(*delegates)

    fun showLoadingView() {
        loadingStateView?.showLoadingView()
    }

    fun showContentView() {
        loadingStateView?.showContentView()
    }

    fun showErrorView() {
        loadingStateView?.showErrorView()
    }

    fun showEmptyView() {
        loadingStateView?.showEmptyView()
    }

    fun showCustomView(viewType: Any) {
        loadingStateView?.showView(viewType)
    }

    fun updateView(viewType: Any, block: ViewDelegate.() -> Unit) {
        loadingStateView?.updateView(viewType, block)
    }
}
