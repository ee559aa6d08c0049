/*
 * Makes one substring of a TextView coloured and, optionally, tappable. The content is a format
 * string into which the child text is inserted. The first occurrence of the child text then gets a
 * colour span, plus a ClickableSpan when a callback is given.
 */
package com.mivizo.xconfignet.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.mivizo.base.utils.CompatUtil

/**
 * @Description: 常用的一些View工具
 */
object CommonViewUtil {
}

/**
 * TextView增加部分文本点击
 */
fun TextView.setupSpanClickableTv(
    spanTextColor: Int,
    childText: String,
    content: String,
    onSpanClick: (() -> Unit)? = null
) {
    // An empty child text or content leaves the view untouched.
    if (childText.isNullOrEmpty() || content.isNullOrEmpty()) return
    // A transparent highlight stops the tapped span from showing a coloured press background.
    setHighlightColor(
        CompatUtil.getColor(
            context,
            android.R.color.transparent
        )
    )
    val textSpan = SpannableStringBuilder()
    try {
        // Bad format specifiers in content make String.format throw. The exception is swallowed
        // and the view keeps its old text.
        val contentText = String.format(content, childText)
        textSpan.append(contentText)
        // Example: content "Agree to %s" with childText "Terms" gives "Agree to Terms", start 9
        // and end 14. If the formatted text lacks childText, start is -1 and no span is added.
        val start = contentText.indexOf(childText)
        val end = start + childText.length

        // 整体被点击事件
        if (start >= 0 && end > start) {
            onSpanClick?.let {
                textSpan.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it()
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = textSpan
            // 局部颜色突出
            textSpan.setSpan(
                ForegroundColorSpan(CompatUtil.getColor(context, spanTextColor)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A ClickableSpan only receives taps when LinkMovementMethod is set; the final text
        // assignment carries both spans.
        movementMethod = LinkMovementMethod.getInstance()
        text = textSpan
    } catch (e: Exception) {
    }
}
