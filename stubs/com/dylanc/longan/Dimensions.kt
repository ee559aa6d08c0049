// Stand-in for Longan (com.dylanc.longan, not served here): dp to pixels with the system density.
@file:JvmName("DimensionsKt")

package com.dylanc.longan

import android.content.res.Resources
import android.util.TypedValue

val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
