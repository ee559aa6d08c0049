/*
 * Inflates the subclass's ViewBinding, makes its root the content view and passes that view to a
 * LoadingStateDelegate for decoration. Every LoadingState and Decorative member then forwards
 * unchanged to that one delegate, with extension overloads passing their Activity or Fragment
 * receiver along. Subclasses must call super.onCreate before touching binding, and can override
 * contentView to choose which view is decorated.
 */
package com.dorbevo.home.base.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.Decorative
import com.dylanc.loadingstateview.LoadingState
import com.dylanc.loadingstateview.LoadingStateDelegate
import com.dylanc.loadingstateview.LoadingStateView.DecorViewDelegate
import com.dylanc.loadingstateview.LoadingStateView.ViewDelegate
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.OnReloadListener
import com.dylanc.viewbinding.base.inflateWithGeneric

abstract class BaseBindingActivity<VB: ViewBinding> : AppCompatActivity(), LoadingState, OnReloadListener, Decorative {

    /**
     * One delegate per activity, so state views and toolbars set through any forwarding method act
     * on the same decorated content.
     */
    private val loadingStateDelegate = LoadingStateDelegate()
    /**
     * lateinit: reading it before super.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateWithGeneric(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView with this activity as both reload listener and decorative;
        // decorate is a View extension here, so contentView is the receiver.
        contentView.decorate(this, this)
    }

    override fun showLoadingView() {
        loadingStateDelegate.showLoadingView()
    }

    override fun showEmptyView() {
        loadingStateDelegate.showEmptyView()
    }

    override fun showErrorView() {
        loadingStateDelegate.showErrorView()
    }

    override fun showContentView() {
        loadingStateDelegate.showContentView()
    }

    override fun showCustomView(viewType: Any) {
        loadingStateDelegate.showCustomView(viewType)
    }

    override fun updateView(viewType: Any, block: ViewDelegate.() -> Unit) {
        loadingStateDelegate.updateView(viewType, block)
    }

    /**
     * Returns the delegate's toolbar builder result unchanged; title may be null and block is
     * optional.
     */
    override fun ToolbarViewDelegate(
        title: String?,
        navBtnType: NavBtnType,
        block: (BaseToolbarViewDelegate.() -> Unit)?
    ): BaseToolbarViewDelegate {
        return loadingStateDelegate.ToolbarViewDelegate(title, navBtnType, block)
    }

    override fun updateToolbar(block: BaseToolbarViewDelegate.() -> Unit) {
        loadingStateDelegate.updateToolbar(block)
    }

    override fun View.decorate(listener: OnReloadListener?, decorative: Decorative?): View {
        return loadingStateDelegate.decorate(this, listener, decorative)
    }

    /**
     * Each setToolbar overload hands its Activity or Fragment receiver to the delegate as the
     * first argument.
     */
    override fun Activity.setToolbar(
        titleId: Int,
        navBtnType: NavBtnType,
        block: (BaseToolbarViewDelegate.() -> Unit)?
    ) {
        loadingStateDelegate.setToolbar(this, titleId, navBtnType, block)
    }

    override fun Activity.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (BaseToolbarViewDelegate.() -> Unit)?
    ) {
        loadingStateDelegate.setToolbar(this, title, navBtnType, block)
    }

    override fun Fragment.setToolbar(
        titleId: Int,
        navBtnType: NavBtnType,
        block: (BaseToolbarViewDelegate.() -> Unit)?
    ) {
        loadingStateDelegate.setToolbar(this, titleId, navBtnType, block)
    }

    override fun Fragment.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (BaseToolbarViewDelegate.() -> Unit)?
    ) {
        loadingStateDelegate.setToolbar(this, title, navBtnType, block)
    }

    /**
     * The spread operator re-expands the vararg so the delegate gets the individual delegates, not
     * one array.
     */
    override fun registerView(vararg viewDelegates: ViewDelegate) {
        loadingStateDelegate.registerView(*viewDelegates)
    }

    override fun Activity.decorateContentView(listener: OnReloadListener?, decorative: Decorative?) {
        loadingStateDelegate.decorateContentView(this, listener, decorative)
    }

    override fun Activity.setDecorView(delegate: DecorViewDelegate) {
        loadingStateDelegate.setDecorView(this, delegate)
    }

    override fun Fragment.setDecorView(delegate: DecorViewDelegate) {
        loadingStateDelegate.setDecorView(this, delegate)
    }

    override fun Activity.setHeaders(vararg delegates: ViewDelegate) {
        loadingStateDelegate.setHeaders(this, *delegates)
    }

    override fun Fragment.setHeaders(vararg delegates: ViewDelegate) {
        loadingStateDelegate.setHeaders(this, *delegates)
    }

    /**
     * Open so a subclass can decorate another view; it is read inside onCreate, so an override
     * must not rely on state set after super.onCreate.
     */
    open val contentView: View get() = binding.root
}
