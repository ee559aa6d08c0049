/*
 * Extension functions that show one iconfont glyph in a TextView: resolve a style name, apply its
 * typeface if one loads, then set the glyph text.
 */
@file:JvmName("TYIconfontTextViewUtilsKt")

package com.tuya.smart.uibizcomponents.iconfonts

import android.widget.TextView

fun TextView.setIconfont(iconfontStyle: String? = null, key: String) {
    var fontStyleName = iconfontStyle
    // A null or empty style reads the TUYA_ICONFONT_STYLE manifest meta-data; if that is also
    // absent, TypefaceManager uses default_iconfont.
    if (fontStyleName.isNullOrEmpty()) {
        fontStyleName =
            context.applicationInfo.metaData?.getString("TUYA_ICONFONT_STYLE")
    }
    TypefaceManager.instance(context).getTypeface(fontStyleName)?.also {
        typeface = it
    }
    // Set even when no typeface loaded; a missing glyph sets null text.
    text = TypefaceManager.instance(context).getIconfontValue(fontStyleName, key)
}

fun TextView.setIconfont(key: String) {
    setIconfont(null, key)
}
