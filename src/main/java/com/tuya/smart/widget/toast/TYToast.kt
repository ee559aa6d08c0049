/*
 * Builds and shows a centred custom toast from a TYToastBuildConfig and picks one of three layouts
 * from what the config holds. show chooses between text only, a local drawable with text, or an
 * image loaded by URI with text. Each branch inflates its layout, fills in or hides views, applies
 * the default theme and then themeConfig, and finishes in showToast. showToast creates a new Toast
 * on every call and keeps it in mToast so that cancel can dismiss it.
 */
package com.tuya.smart.widget.toast

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.facebook.drawee.backends.pipeline.Fresco
import com.tuya.smart.baseuicomponents.R
import com.tuya.smart.widget.TYSimpleDraweeView
import com.tuya.smart.widget.TYTextView
import com.tuya.smart.widget.toast.api.ITYToast
import com.tuya.smart.widget.utils.ToastNougat
import com.tuya.smart.widget.utils.ToastUtils

/**
 * 实现自定义的 Toast。
 * 提供居中展示，以及简单的自定义实现。
 */
class TYToast(val context: Context, val builderConfig: TYToastBuildConfig): ITYToast {

    /**
     * Holds only the toast this instance showed most recently; it stays null until something is
     * shown, and in that case cancel does nothing.
     */
    private var mToast: Toast? = null;

    private fun showIconText() {
        var view = LayoutInflater.from(context).inflate(R.layout.widget_ty_icon_toast, null)
        var tvTip = view.findViewById<TYTextView>(R.id.tv_widget_ty_icon_toast_tip)
        var ivIcon = view.findViewById<ImageView>(R.id.iv_widget_ty_icon_toast_icon)
        var content = builderConfig.content;
        // The tip text is hidden when content is null or empty, so only the icon remains visible.
        var visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvTip.visibility = visibility
        ivIcon.visibility = if (builderConfig.iconDraw != null) View.VISIBLE else View.GONE
        ivIcon.setImageDrawable(builderConfig.iconDraw)
        // The builder's animation, or null if none was set, is attached to the icon view.
        ivIcon.animation = builderConfig.iconAnimation
        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(view)
        themeConfig(view, tvTip)
        showToast(view)
    }

    private fun showImageText() {
        // Unlike the other two layouts, this one is inflated with the application context.
        var view = LayoutInflater.from(context.applicationContext).inflate(R.layout.widget_ty_image_toast, null)
        var ivIcon = view.findViewById<TYSimpleDraweeView>(R.id.iv_widet_image_toast_icon)
        var tvTip = view.findViewById<TYTextView>(R.id.tv_widet_image_toast_tip)
        var content = builderConfig.content;
        var visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvTip.visibility = visibility
        // Fresco loads the image from iconUri and starts animated images automatically once they
        // load.
        var controller = Fresco.newDraweeControllerBuilder()
            .setUri(builderConfig.iconUri)
            .setAutoPlayAnimations(true)
            .build()
        ivIcon.controller = controller
        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(view)
        ToastUtils.defaultTheme(view)
        themeConfig(view, tvTip)
        showToast(view)
    }

    /**
     * This branch runs only with non-empty content, because show reaches it only when there is no
     * drawable and no URI.
     */
    private fun showText() {
        var view = LayoutInflater.from(context).inflate(R.layout.widget_ty_simple_toast, null)
        var tvTip = view.findViewById<TYTextView>(R.id.tv_widget_ty_simple_toast_tip)
        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(view)
        themeConfig(view, tvTip)
        showToast(view)
    }

    @SuppressLint("all")
    private fun showToast(view: View) {
        var toast = Toast(context)
        ToastNougat.hook(toast)
        toast.view = view
        toast.duration = builderConfig.duration
        // Centre gravity with zero x and y offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        mToast = toast
    }

    /**
     * Without a themeId the default theme applied earlier stays in place. With one, the view and
     * title themes are applied, and the callback reapplies the default theme when ToastUtils
     * reports hasTheme as false.
     */
    private fun themeConfig(rootView: View, tvTip: TYTextView) {
        var themeId = builderConfig.themeId
        if (themeId != null) {
            ToastUtils.setViewTheme(context, themeId, rootView)
            ToastUtils.setTitleTheme(themeId, tvTip, null,
                object : ToastUtils.CallBack {
                    override fun isThemeId(hasTheme: Boolean) {
                        if (!hasTheme) {
                            ToastUtils.defaultTheme(rootView)
                        }
                    }
                }
            )
        }
    }

    /**
     * Example: content "Saved" with only iconUri set passes the first check, and because drawable
     * is null and uri is not, showImageText runs. A URI with empty content and no drawable fails
     * the first check, so nothing is shown. When both a drawable and a URI are set, the drawable
     * wins.
     */
    override fun show() {
        if (builderConfig.iconDraw != null || !builderConfig.content.isNullOrEmpty()) {
            var drawable = builderConfig.iconDraw;
            var uri = builderConfig.iconUri
            if (drawable == null && uri == null) {
                showText()
            } else {
                if (drawable != null) {
                    showIconText()
                } else {
                    showImageText()
                }
            }
        }
    }

    override fun cancel() {
        mToast?.cancel()
    }
}
