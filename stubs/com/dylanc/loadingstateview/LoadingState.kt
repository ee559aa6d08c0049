// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): the state and toolbar calls a screen forwards to a LoadingStateDelegate.
package com.dylanc.loadingstateview

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dylanc.loadingstateview.LoadingStateView.DecorViewDelegate
import com.dylanc.loadingstateview.LoadingStateView.ViewDelegate

interface LoadingState {
    fun View.decorate(listener: OnReloadListener? = null, decorative: Decorative? = null): View

    fun Activity.decorateContentView(listener: OnReloadListener? = null, decorative: Decorative? = null)

    fun Activity.setToolbar(titleId: Int, navBtnType: NavBtnType = NavBtnType.ICON, block: (BaseToolbarViewDelegate.() -> Unit)? = null)

    fun Activity.setToolbar(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (BaseToolbarViewDelegate.() -> Unit)? = null)

    fun Fragment.setToolbar(titleId: Int, navBtnType: NavBtnType = NavBtnType.ICON, block: (BaseToolbarViewDelegate.() -> Unit)? = null)

    fun Fragment.setToolbar(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (BaseToolbarViewDelegate.() -> Unit)? = null)

    fun ToolbarViewDelegate(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (BaseToolbarViewDelegate.() -> Unit)? = null): BaseToolbarViewDelegate

    fun updateToolbar(block: BaseToolbarViewDelegate.() -> Unit)

    fun registerView(vararg viewDelegates: ViewDelegate)

    fun Activity.setDecorView(delegate: DecorViewDelegate)

    fun Fragment.setDecorView(delegate: DecorViewDelegate)

    fun Activity.setHeaders(vararg delegates: ViewDelegate)

    fun Fragment.setHeaders(vararg delegates: ViewDelegate)

    fun showLoadingView()

    fun showContentView()

    fun showErrorView()

    fun showEmptyView()

    fun showCustomView(viewType: Any)

    fun updateView(viewType: Any, block: ViewDelegate.() -> Unit)
}
