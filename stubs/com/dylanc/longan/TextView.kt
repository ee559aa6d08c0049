// Stand-in for Longan (com.dylanc.longan, not served here): underline, link highlight, emptiness checks, enabling a view from text or check boxes, and a countdown label.
@file:JvmName("TextViewKt")

package com.dylanc.longan

import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import kotlin.math.roundToInt

fun TextView.addUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Tapped links show no highlight behind them. */
fun TextView.transparentHighlightColor() {
    highlightColor = Color.TRANSPARENT
}

fun TextView.isTextNotEmpty(): Boolean = !text.isNullOrEmpty()

/** Keeps this view enabled only while every one of [textViews] has text. */
fun View.enableWhenOtherTextNotEmpty(vararg textViews: TextView) {
    val update = { isEnabled = textViews.all { it.isTextNotEmpty() } }
    update()
    textViews.forEach {
        it.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
    }
}

/** Keeps this view enabled only while every one of [buttons] is checked. */
fun View.enableWhenAllChecked(vararg buttons: CompoundButton) {
    val update = { isEnabled = buttons.all { it.isChecked } }
    update()
    buttons.forEach { it.setOnCheckedChangeListener { _, _ -> update() } }
}

/**
 * Counts down [secondInFuture] seconds, calling [onTick] with the seconds left each second and
 * [onFinish] at the end; the countdown stops when [lifecycleOwner] is destroyed.
 */
fun TextView.startCountDown(
    lifecycleOwner: LifecycleOwner,
    secondInFuture: Int,
    onTick: TextView.(Int) -> Unit,
    onFinish: TextView.() -> Unit
): CountDownTimer {
    val timer = object : CountDownTimer(secondInFuture * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) = onTick((millisUntilFinished / 1000f).roundToInt())
        override fun onFinish() = onFinish(this@startCountDown)
    }.start()
    lifecycleOwner.doOnLifecycle { timer.cancel() }
    return timer
}
