// Stand-in for the Tuya SDK (not served here): the theme's sizes and colours (fixed values here).
package com.tuya.smart.theme

import android.graphics.Color

object TyTheme {
    /** A theme colour with its shades. */
    class ColorSet(val n1: Int, val n2: Int, val n3: Int, val n4: Int, val n5: Int, val n6: Int, val n7: Int)

    @JvmStatic
    val m2: Int = Color.parseColor("#FF4444")

    /** Sizes in dp by name: "P4" is the page margin. */
    @JvmStatic
    fun getDimen(key: String): Float = when (key) {
        "P1" -> 4f
        "P2" -> 8f
        "P3" -> 12f
        "P4" -> 16f
        "P5" -> 24f
        else -> 16f
    }

    @JvmStatic
    fun isLightColor(color: Int): Boolean =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160

    @JvmStatic
    fun B3(): ColorSet = grey

    @JvmStatic
    fun B6(): ColorSet = grey

    private val grey = ColorSet(
        Color.parseColor("#222222"), Color.parseColor("#444444"), Color.parseColor("#666666"),
        Color.parseColor("#888888"), Color.parseColor("#AAAAAA"), Color.parseColor("#CCCCCC"), Color.parseColor("#EEEEEE")
    )
}
