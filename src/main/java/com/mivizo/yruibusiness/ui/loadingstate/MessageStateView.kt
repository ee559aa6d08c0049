package com.mivizo.yruibusiness.ui.loadingstate

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A centred line of text that fills the page, for the error and empty states.
 */
internal fun messageStateView(context: Context, @StringRes message: Int): TextView {
    val view = TextView(context)
    view.gravity = Gravity.CENTER
    view.setText(message)
    return view
}
