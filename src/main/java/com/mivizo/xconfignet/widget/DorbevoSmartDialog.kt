/*
 * Builds a GenjiDialog-based dialog that inflates layout_dialog_dorbevo_style. Callers use one of
 * the two companion build functions. Each one constructs the dialog and may run a configuration
 * callback against its DialogOptions. It then assigns the fragment manager, and the LifecycleOwner
 * overload registers that owner last. The top-level newSmartDialog helpers do the construction,
 * one plain and one that invokes the callback first.
 */
package com.mivizo.xconfignet.widget

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.xconfignet.R
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

/**
 * Dialog with the layout_dialog_dorbevo_style layout. The companion build functions create it and
 * set its fragment manager.
 */
class DorbevoSmartDialog : BaseActionSuperDialog() {

    private var dialogStyle = 0

    /**
     * Stores the style value and returns the same instance, so the call can be chained after
     * build.
     */
    fun setThemeStyle(dialogStyle: Int): DorbevoSmartDialog {
        this.dialogStyle = dialogStyle
        return this
    }

    override fun inflateLayout(): Int {
        return R.layout.layout_dialog_dorbevo_style
    }

    override fun initView(viewHolder: ViewHolder) {
        super.initView(viewHolder)
    }

    // Dark mode styling is intentionally not applied to this dialog.
    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions) {
    }


    companion object {
        fun build(manager: FragmentManager,
                  options: (
                  (dialogOptions: DialogOptions, dialog: GenjiDialog) -> Unit)? = null): DorbevoSmartDialog {
            // The callback runs inside newSmartDialog before manager is assigned, so it sees the
            // dialog without a manager yet.
            if (options != null) {
                return newSmartDialog(options).apply {
                    this.manager = manager
                }
            }
            return newSmartDialog().apply {
                this.manager = manager
            }
        }

        fun build(
            manager: FragmentManager,
            owner: LifecycleOwner,
            options: (
                (dialogOptions: DialogOptions, dialog: GenjiDialog) -> Unit)? = null
        ): DorbevoSmartDialog {
            // Same order as the first overload: callback, then manager, then the lifecycle owner.
            if (options != null) {
                return newSmartDialog(options).apply {
                    this.manager = manager
                    addLifeCycleOwner(owner)
                }
            }
            return newSmartDialog().apply {
                this.manager = manager
                addLifeCycleOwner(owner)
            }
        }
    }
}

internal fun newSmartDialog(): DorbevoSmartDialog {
    return DorbevoSmartDialog()
}

/**
 * Hands the new dialog's own DialogOptions and the dialog itself to the callback, so edits to the
 * options apply to this instance.
 */
private fun  newSmartDialog(options: (dialogOptions: DialogOptions, dialog: GenjiDialog) -> Unit): DorbevoSmartDialog {
    val dialog = DorbevoSmartDialog()
    options(dialog.dialogOptions, dialog)
    return dialog
}
