/*
 * Builds the title bar in code as one row: a square left button, a title taking the spare width,
 * then a square right button and a right text, both of which reset leaves hidden. Sizes are
 * converted from dp using the display density. The tag set at creation is what the screen helpers
 * search for to find an existing bar.
 */
package com.mivizo.yruibusiness.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The title bar of the app's screens: a left button, the title and a right button or text. It
 * stays hidden until a screen sets it.
 */
class ToolbarView(context: Context) : LinearLayout(context) {

    val leftButton = ImageView(context)
    val titleView = TextView(context)
    val rightButton = ImageView(context)
    val rightTextView = TextView(context)

    init {
        tag = TAG
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
        // The bar height: for example, 56 dp at density 2.0 gives 112 px. The buttons use this
        // value for both width and height, so they stay square.
        val height = dp(56)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        titleView.gravity = Gravity.CENTER
        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.maxLines = 1
        rightTextView.gravity = Gravity.CENTER
        rightTextView.setPadding(dp(12), 0, dp(12), 0)
        addView(leftButton, LayoutParams(height, height))
        addView(titleView, LayoutParams(0, height, 1f))
        addView(rightButton, LayoutParams(height, height))
        addView(rightTextView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))
        leftButton.scaleType = ImageView.ScaleType.CENTER
        rightButton.scaleType = ImageView.ScaleType.CENTER
        reset()
    }

    /**
     * Clears what an earlier setup put in, before a screen sets the bar anew.
     */
    fun reset() {
        titleView.text = null
        // INVISIBLE keeps the left button's slot, unlike GONE on the right-hand views.
        leftButton.visibility = View.INVISIBLE
        leftButton.setOnClickListener(null)
        rightButton.visibility = View.GONE
        rightButton.setOnClickListener(null)
        rightTextView.visibility = View.GONE
        rightTextView.setOnClickListener(null)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Truncates toward zero: 12 dp at density 2.625 is 31.5, which becomes 31 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        const val TAG = "yruibusiness_toolbar"
    }
}
