/*
 * Static Java entry point that forwards to the TextView.setIconfont extension, with an overload
 * that omits the style.
 */
package com.tuya.smart.uibizcomponents.iconfonts

import android.widget.TextView

object TYIconfontTextViewUtils {

    @JvmOverloads
    @JvmStatic
    fun setIconfont(textView: TextView, iconfontStyle: String? = null, key: String) {
        textView.setIconfont(iconfontStyle, key)
    }
}
