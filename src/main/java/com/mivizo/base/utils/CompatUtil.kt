/*
 * Reads a color resource as an ARGB int through ContextCompat for the given context.
 */
package com.mivizo.base.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object CompatUtil {

    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
