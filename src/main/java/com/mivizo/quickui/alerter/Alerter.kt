/*
 * Shows a short-lived banner at the top of an activity's window. Both alertInfo forms evaluate the
 * text lambda and hand the string to showAlert. showAlert resolves the host to an Activity and
 * removes any banner it finds by ALERT_TAG. It then inflates the given layout, or builds a dark
 * text view when the id is 0. The message is set on the first TextView found depth-first. The
 * banner is added to the decor view with a removal posted for ALERT_DURATION_MS later.
 */
package com.mivizo.quickui.alerter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

private const val ALERT_TAG = "quickui_alert"
private const val ALERT_DURATION_MS = 3000L

/**
 * Shows [text] in a banner across the top of the screen this activity or fragment is on, for a
 * few seconds. [layoutId] gives the banner's look; its first text view gets the text.
 */
fun <T : Any> T.alertInfo(@LayoutRes layoutId: Int = 0, text: () -> String) {
    // The lambda runs even when the host later turns out to have no activity and nothing is shown.
    showAlert(this, layoutId, text())
}

@JvmName("alertInfoOn")
fun alertInfo(host: Any, @LayoutRes layoutId: Int = 0, text: () -> String) {
    showAlert(host, layoutId, text())
}

private fun showAlert(host: Any, layoutId: Int, message: String) {
    // A fragment that is not attached, or a view whose context is not itself an Activity, gives
    // null and the call returns.
    val activity = when (host) {
        is Activity -> host
        is Fragment -> host.activity
        is View -> host.context as? Activity
        else -> null
    } ?: return
    if (activity.isFinishing) {
        return
    }
    val decor = activity.window.decorView as ViewGroup
    // Only one banner is kept: a second call within the three seconds replaces the first rather
    // than stacking under it.
    decor.findViewWithTag<View>(ALERT_TAG)?.let { decor.removeView(it) }
    val alert = if (layoutId != 0) {
        LayoutInflater.from(activity).inflate(layoutId, decor, false)
    } else {
        TextView(activity).apply {
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
            // 16 dp in pixels; at density 2 that is 32 px at the sides and bottom and 64 px at the
            // top.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding * 2, padding, padding)
        }
    }
    alert.tag = ALERT_TAG
    firstTextView(alert)?.text = message
    decor.addView(alert, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    alert.postDelayed({ decor.removeView(alert) }, ALERT_DURATION_MS)
}

/**
 * Searches depth-first, parent before children. It returns the view itself when it is a TextView,
 * as the default banner is, and null when the layout has none, in which case the message is not
 * shown.
 */
private fun firstTextView(view: View): TextView? {
    if (view is TextView) {
        return view
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            firstTextView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
