// Stand-in for Longan (com.dylanc.longan, not served here): the class tag as a function, for callers that call getTAG().
@file:JvmName("TagKt")

package com.dylanc.longan

fun Any.getTAG(): String = TAG
