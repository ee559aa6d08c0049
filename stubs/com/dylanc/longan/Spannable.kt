// Stand-in for Longan (com.dylanc.longan, not served here): clickable spans in a given colour.
@file:JvmName("SpannableKt")

package com.dylanc.longan

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt

/** A clickable span; with a [color] the text is drawn in it, otherwise in the link colour. */
fun ClickableSpan(
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = true,
    onClick: (View) -> Unit
): android.text.style.ClickableSpan = object : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) = onClick(widget)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let { ds.color = it }
        ds.isUnderlineText = isUnderlineText
    }
}

fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = true,
    onClick: (View) -> Unit
): SpannableStringBuilder =
    append(text, ClickableSpan(color, isUnderlineText, onClick), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
