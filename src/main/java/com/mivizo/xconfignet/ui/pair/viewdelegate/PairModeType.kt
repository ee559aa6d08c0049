/*
 * Holds one pairing-mode list entry: drawable icon id, title, content and cfgnwMode string.
 */
package com.mivizo.xconfignet.ui.pair.viewdelegate

import androidx.annotation.DrawableRes

data class PairModeType(
    @DrawableRes var icon: Int = 0,
    var title: String? = "",
    var content: String? = "",
    var cfgnwMode: String? = ""
)
