/*
 * Gathers UI helpers for the scene screens: status bar coloring, confirm and notice dialogs,
 * toasts, size conversion and screen metrics, mostly delegating to the platform's bar, size and
 * widget utilities. It also keeps one shared theme callback, registered with the theme service
 * looked up through MicroContext, so a screen can react when the dark/light UI mode changes.
 * registerThemeCallback should be paired with unregisterThemeCallback.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.base.utils.TYBarUtils
import com.tuya.smart.base.utils.TYScreenUtils
import com.tuya.smart.base.utils.TYSizeUtils
import com.tuya.smart.scene.business.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.api.AbsThemeService
import com.tuya.smart.theme.api.ThemeCallback
import com.tuya.smart.utils.CommonUtil
import com.tuya.smart.widget.common.dialog.TYCommonDialog
import com.tuya.smart.widget.common.toast.TYCommonToastManager
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum

object UIUtil {

    /**
     * Looked up once on first access; if no service is found it stays null, and theme registration
     * and unregistration then do nothing.
     */
    private val themeService: AbsThemeService? by lazy {
        MicroContext.findServiceByInterface<AbsThemeService>(AbsThemeService::class.java.name)
    }

    /**
     * A single callback is shared by all callers; it is created on the first register call and is
     * not cleared by unregistering.
     */
    private var themeCallback: ThemeCallback? = null

    fun initSystemBarColorForDialogActivity(activity: Activity?, color: Int) {
        CommonUtil.initSystemBarColor(activity, color)
    }

    fun initSystemBarColor(activity: Activity, @ColorInt color: Int) {
        // Status bar light mode follows whether the background color is light, and only then is
        // the color applied.
        TYBarUtils.setStatusBarLightMode(activity, TyTheme.isLightColor(color))
        TYBarUtils.setStatusBarColor(activity, color)
    }

    fun transparentSystemBar(activity: Activity) {
        TYBarUtils.transparentStatusBar(activity)
    }

    /**
     * Once the callback exists, later calls reuse it, so only the lambda from the first call is
     * ever invoked; the contains check keeps it from being added twice, and a null callback list
     * makes the comparison false, so nothing is registered.
     */
    fun registerThemeCallback(callBack: () -> Unit) {
        if (themeCallback == null) {
            themeCallback = object : ThemeCallback {

                // Logs, runs the caller's lambda and then the default handling.
                override fun onUiModeChanged(isDark: Boolean) {
                    L.e(UIUtil::class.java.name, "uiModeChanged")
                    callBack.invoke()
                    super.onUiModeChanged(isDark)
                }

                override fun beforeViewUpdated(activity: Activity, flag: Boolean) {
                    super.beforeViewUpdated(activity, flag)
                }
            }
        }
        if (themeService?.themeCallbacks?.contains(themeCallback) == false) {
            themeCallback?.let {
                themeService?.registerThemeCallback(it)
            }
        }
    }

    fun unregisterThemeCallback() {
        themeCallback?.let {
            themeService?.unregisterThemeCallback(it)
        }
    }

    /**
     * Without a title, the content becomes the dialog title and no message is shown; otherwise the
     * title and content are shown separately. Outside touches don't dismiss it, so a button must
     * be chosen.
     */
    fun showConfirmDialog(context: Context, content: String, title: String? = null,
                          confirmResId: Int = R.string.ty_confirm,
                          cancelResId: Int = R.string.cancel,
                          confirmCallback: () -> Unit,
                          cancelCallback: (() -> Unit)? = null) {
        TYCommonDialog.Builder(context).setDialogType(0)
                .setDismissOnTouchOutside(false)
                .setMessage(if (title.isNullOrBlank()) null else content)
                .setTitle(if (title.isNullOrBlank()) content else title)
                .setPositiveButton(context.getString(confirmResId)) { _, _ -> confirmCallback.invoke() }
                .setNegativeButton(context.getString(cancelResId)) { _, _ -> cancelCallback?.invoke() }
                .show()

    }

    /**
     * Same title/message layout as showConfirmDialog, but with a single confirm button that has no
     * action attached.
     */
    fun showTintDialog(context: Context, content: String, title: String? = null,
                          confirmResId: Int = R.string.ty_confirm) {
        TYCommonDialog.Builder(context).setDialogType(0)
                .setDismissOnTouchOutside(false)
                .setMessage(if (title.isNullOrBlank()) null else content)
                .setTitle(if (title.isNullOrBlank()) content else title)
                .setPositiveButton(context.getString(confirmResId))
                .show()
    }

    /**
     * Uses the ALARM style unless another style is given.
     */
    fun showToast(context: Context, content: String, toastStyle: TYCommonToastStyleEnum = TYCommonToastStyleEnum.ALARM) {
        TYCommonToastManager.newBuilder(context)
                .style(toastStyle)
                .content(content)
                .show()
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        return TYSizeUtils.dip2px(context, dpValue)
    }

    fun getStatusBarHeight() = TYBarUtils.getStatusBarHeight()

    fun getScreenWidth() = TYScreenUtils.getScreenWidth()

    fun getScreenHeight() = TYScreenUtils.getScreenHeight()

}
