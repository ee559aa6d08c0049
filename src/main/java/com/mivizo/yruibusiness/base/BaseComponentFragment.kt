/*
 * Inflates the subclass's binding in onCreateView, wraps its root with withToolbar, and forwards
 * view creation to the abstract onViewCreated(root). It also tracks the first resume and the first
 * pause, and owns a loading dialog that lives only as long as the view.
 */
package com.mivizo.yruibusiness.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.mivizo.yruibusiness.ui.toolbar.withToolbar
import com.mivizo.yruibusiness.utils.LoadingBuilder

/**
 * A page built from its view binding, under a title bar it may set up. onFragmentFirstVisible
 * runs when the page first shows; isFirstVisible stays true until the page is first left.
 */
abstract class BaseComponentFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    private var firstVisible = true
    /**
     * Guards onFragmentFirstVisible so it runs once per fragment instance. As a field it survives
     * onDestroyView, so a recreated view does not trigger it again.
     */
    private var firstVisibleNotified = false
    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return withToolbar(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses receive binding.root, not view, which is whatever withToolbar returned.
        onViewCreated(binding.root)
    }

    abstract fun onViewCreated(root: View)

    open fun onFragmentFirstVisible() {
    }

    fun isFirstVisible(): Boolean = firstVisible

    override fun onResume() {
        super.onResume()
        if (!firstVisibleNotified) {
            firstVisibleNotified = true
            onFragmentFirstVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        firstVisible = false
    }

    fun showLoading() {
        // A detached fragment has no context, so nothing is shown.
        val context = context ?: return
        val dialog = loadingDialog ?: LoadingBuilder.createDialog(context).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * The dialog is dismissed and dropped with the view, so the next showLoading on a new view
     * builds a fresh one.
     */
    override fun onDestroyView() {
        hideLoading()
        loadingDialog = null
        super.onDestroyView()
    }
}
