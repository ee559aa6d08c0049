/*
 * Applies title bar settings straight onto a ToolbarView, so within one block a later call
 * overrides an earlier one for the same part. The right side shows either a button or text: o and
 * rightText each show theirs and hide the other.
 */
package com.mivizo.yruibusiness.ui.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * What a screen puts in its title bar: t sets the title, n the left button, o the right button,
 * q the background colour.
 */
class ToolbarBuilder internal constructor(private val toolbar: ToolbarView) {

    fun t(title: CharSequence?) {
        toolbar.titleView.text = title
    }

    /**
     * Shows the left button, which reset leaves invisible; the default handler does nothing, yet
     * it still replaces any earlier one.
     */
    fun n(@DrawableRes drawable: Int, onBtnClick: (View) -> Unit = {}) {
        toolbar.leftButton.setImageResource(drawable)
        toolbar.leftButton.visibility = View.VISIBLE
        toolbar.leftButton.setOnClickListener(onBtnClick)
    }

    fun o(@DrawableRes drawable: Int, onBtnClick: (View) -> Unit = {}) {
        toolbar.rightButton.setImageResource(drawable)
        toolbar.rightButton.visibility = View.VISIBLE
        toolbar.rightTextView.visibility = View.GONE
        toolbar.rightButton.setOnClickListener(onBtnClick)
    }

    /**
     * Takes a packed colour value, not a resource id as rightTextColor does.
     */
    fun q(@ColorInt color: Int) {
        toolbar.setBackgroundColor(color)
    }

    fun rightText(@StringRes titleId: Int, @ColorRes titleColorId: Int, onClick: (View) -> Unit) {
        toolbar.rightTextView.setText(titleId)
        rightTextColor(titleColorId)
        toolbar.rightTextView.visibility = View.VISIBLE
        toolbar.rightButton.visibility = View.GONE
        toolbar.rightTextView.setOnClickListener(onClick)
    }

    fun rightTextColor(@ColorRes titleColorId: Int) {
        toolbar.rightTextView.setTextColor(ContextCompat.getColor(toolbar.context, titleColorId))
    }
}
