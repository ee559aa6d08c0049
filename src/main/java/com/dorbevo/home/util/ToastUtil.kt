/*
 * Activity shorthands that pass a string resource ID or text to ToastUtil.showToast.
 */
package com.dorbevo.home.util

import android.app.Activity
import androidx.annotation.StringRes

fun Activity.showToast(@StringRes resId: Int) {
    ToastUtil.showToast(this, resId)
}

fun Activity.showToastMessage(toast: String) {
    ToastUtil.showToast(this, toast)
}
