// Stand-in for Longan (com.dylanc.longan, not served here): the screen height in pixels.
@file:JvmName("ScreenKt")

package com.dylanc.longan

val screenHeight: Int get() = application.resources.displayMetrics.heightPixels
