package com.dorbevo.home.base.net

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.dorbevo.home.util.DialogUtils
import com.dorbevo.home.util.ErrorHandleUtil
import com.dorbevo.network.base.core.DorbevoException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The dialog is created once per call. It shows when collection starts and is dismissed on
 * completion, error or cancellation. Collecting the same flow again reuses this dialog.
 */
fun <T> Flow<T>.showLoadingDialog(context: Context): Flow<T> {
    val loadingDialog: AlertDialog = DialogUtils.createLoadingDialog(context)
    return this.onStart { loadingDialog.show() }.onCompletion { loadingDialog.dismiss() }
}

/**
 * Swallows upstream exceptions after toasting them, so the flow then completes normally. A
 * DorbevoException shows its code; any other error shows its message.
 */
fun <T> Flow<T>.catchGlobalError(activity: Activity): Flow<T> {
    return this.catch { e ->
        if(e is DorbevoException) {
            ErrorHandleUtil.toastRequestError(activity, e.code.toString())
        } else {
            ErrorHandleUtil.toastRequestError(activity, e.message)
        }
    }
}
