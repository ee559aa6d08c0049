/*
 * Keeps at most one loading dialog per activity, built on the first showLoading and reused after
 * that, so repeated calls neither stack dialogs nor rebuild one.
 */
package com.mivizo.yruibusiness.base

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import com.mivizo.yruibusiness.utils.LoadingBuilder

/**
 * A [BaseActivity] that shows the app's loading dialog while it waits.
 */
abstract class BaseComponentActivity<VB : ViewBinding> : BaseActivity<VB>() {

    private var loadingDialog: Dialog? = null

    fun showLoading() {
        if (isFinishing || isDestroyed) {
            return
        }
        val dialog = loadingDialog ?: LoadingBuilder.createDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Dismissing before clearing the reference keeps a showing dialog from outliving the
     * activity's window.
     */
    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
