// Stand-in for Longan (com.dylanc.longan, not served here): colours, toasts, the main thread, the ROM and the class tag.
@file:JvmName("ContextKt")

package com.dylanc.longan

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getCompatColor(@ColorRes id: Int): Int = requireContext().getCompatColor(id)

@JvmName("getCompatColorOf")
fun getCompatColor(context: Context, @ColorRes id: Int): Int = context.getCompatColor(id)

fun toast(text: CharSequence?) {
    mainThread { Toast.makeText(application, text, Toast.LENGTH_SHORT).show() }
}

fun toast(@StringRes id: Int) = toast(application.getString(id))

val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread, after [delayMillis]. */
fun mainThread(delayMillis: Long = 0, block: () -> Unit) {
    mainThreadHandler.postDelayed(block, delayMillis)
}

/** Whether the device maker or brand is one of [names], ignoring case. */
fun isRomOf(vararg names: String): Boolean =
    names.any { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) }

/** The simple name of the receiver's class, for log tags. */
val Any.TAG: String get() = javaClass.simpleName.ifEmpty { javaClass.name }
