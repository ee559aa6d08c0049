package com.mivizo.yruibusiness.utils

import android.app.Dialog
import android.content.Context
import com.mivizo.quickui.superdialog.LoadingDialog

/**
 * Makes the dialog the screens show while they load.
 */
open class LoadingDialogFactory {
    open fun createDialog(context: Context): Dialog = LoadingDialog(context)
}
