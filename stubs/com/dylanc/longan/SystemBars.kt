// Stand-in for Longan (com.dylanc.longan, not served here): the status bar height from the system dimension.
@file:JvmName("SystemBarsKt")

package com.dylanc.longan

import android.annotation.SuppressLint

val statusBarHeight: Int
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    get() {
        val resources = application.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
