/*
 * Looks up child views of rootView by id and caches each one found in a SparseArray, so later
 * calls for the same id skip findViewById. Every setter fetches its view through getView, then
 * applies one property and returns the holder, which lets calls be chained. The setters force the
 * lookup result non-null, so an id missing from rootView throws NullPointerException.
 */
package com.ly.genjidialog.other

import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes

class ViewHolder(
    var rootView: View,

    private val views: SparseArray<View> = SparseArray()
) {
    /**
     * Lookups that find nothing return null and are not cached, so they are retried on the next
     * call. The cast to T is unchecked, so asking for the wrong view type fails where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = rootView.findViewById<View>(viewId) ?: return null
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(viewId: Int, textId: Int): ViewHolder {
        val view = getView<TextView>(viewId)
        view!!.setText(textId)
        return this
    }

    fun setText(viewId: Int, text: CharSequence): ViewHolder {
        val view = getView<TextView>(viewId)
        view!!.text = text
        return this
    }

    fun setTextColor(viewId: Int, colorId: Int): ViewHolder {
        val view = getView<TextView>(viewId)
        view!!.setTextColor(colorId)
        return this
    }

    fun setBackgroundColor(viewId: Int, colorId: Int): ViewHolder {
        val view = getView<View>(viewId)
        view!!.setBackgroundColor(colorId)
        return this
    }

    fun setBackgroundResource(viewId: Int, resId: Int): ViewHolder {
        val view = getView<View>(viewId)
        view!!.setBackgroundResource(resId)
        return this
    }

    fun setChecked(viewId: Int, isChecked: Boolean): ViewHolder {
        val view = getView<CheckBox>(viewId)
        view!!.isChecked = isChecked
        return this
    }

    fun setImageResource(viewId: Int, imageRes: Int): ViewHolder {
        val view = getView<ImageView>(viewId)
        view!!.setImageResource(imageRes)
        return this
    }

    /**
     * true gives VISIBLE; false gives GONE, which removes the view's space from the layout.
     */
    fun setVisible(viewId: Int, visible: Boolean): ViewHolder {
        val view = getView<View>(viewId)
        view!!.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * true gives INVISIBLE, which keeps the view's space; false gives GONE. Neither value makes
     * the view visible.
     */
    fun setInVisible(viewId: Int, visible: Boolean): ViewHolder {
        val view = getView<View>(viewId)
        view!!.visibility = if (visible) View.INVISIBLE else View.GONE
        return this
    }

    fun setOnClickListener(
        viewId: Int,
        clickListener: (View) -> Unit
    ): ViewHolder {
        val view = getView<View>(viewId)
        view!!.setOnClickListener { clickListener(it) }
        return this
    }

    /**
     * The lambda's return value is passed back as the long-click result.
     */
    fun setOnLongClickListener(viewId: Int, clickListener: (View) -> Boolean): ViewHolder {
        val view = getView<View>(viewId)
        view!!.setOnLongClickListener { clickListener(it) }
        return this
    }
}
