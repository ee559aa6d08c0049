package com.mivizo.yruibusiness.ui.toolbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/**
 * Sets up a screen's title bar from scratch; `a` does it for an activity, `b` for a fragment.
 */
fun Activity.setToolbar(activity: Activity = this, block: ToolbarBuilder.() -> Unit) {
    applyToolbar(activity.toolbarView(), true, block)
}

fun Fragment.setToolbar(fragment: Fragment = this, block: ToolbarBuilder.() -> Unit) {
    applyToolbar(fragment.toolbarView(), true, block)
}

/**
 * Changes only what [block] sets in a title bar set up before; `d` does it for a fragment.
 */
fun Activity.updateToolbar(activity: Activity = this, block: ToolbarBuilder.() -> Unit) {
    applyToolbar(activity.toolbarView(), false, block)
}

fun Fragment.updateToolbar(fragment: Fragment = this, block: ToolbarBuilder.() -> Unit) {
    applyToolbar(fragment.toolbarView(), false, block)
}

fun a(activity: Activity, block: ToolbarBuilder.() -> Unit) = activity.setToolbar(activity, block)

fun Fragment.b(block: ToolbarBuilder.() -> Unit) = setToolbar(this, block)

fun Fragment.d(block: ToolbarBuilder.() -> Unit) = updateToolbar(this, block)

private fun applyToolbar(toolbar: ToolbarView, reset: Boolean, block: ToolbarBuilder.() -> Unit) {
    if (reset) {
        toolbar.reset()
    }
    ToolbarBuilder(toolbar).block()
    toolbar.visibility = View.VISIBLE
}

/**
 * Wraps [content] in a column under a hidden title bar; the base screens build their views so.
 */
fun withToolbar(content: View): View {
    val column = LinearLayout(content.context)
    column.orientation = LinearLayout.VERTICAL
    column.addView(ToolbarView(content.context))
    column.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    return column
}

/**
 * The activity's title bar; an activity whose view has none gets one put above its content.
 */
private fun Activity.toolbarView(): ToolbarView {
    val content = requireNotNull(findViewById<ViewGroup>(android.R.id.content))
    content.findViewWithTag<ToolbarView>(ToolbarView.TAG)?.let { return it }
    val children = (0 until content.childCount).map { content.getChildAt(it) }
    content.removeAllViews()
    val column = LinearLayout(this)
    column.orientation = LinearLayout.VERTICAL
    val toolbar = ToolbarView(this)
    column.addView(toolbar)
    children.forEach {
        column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }
    content.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return toolbar
}

/**
 * The fragment's own title bar, else its activity's.
 */
private fun Fragment.toolbarView(): ToolbarView {
    return view?.findViewWithTag(ToolbarView.TAG) ?: requireActivity().toolbarView()
}
