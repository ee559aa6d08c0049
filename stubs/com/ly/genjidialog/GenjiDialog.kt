// Stand-in for GenjiDialog (com.ly.genjidialog, not served here): a DialogFragment that inflates the layout its DialogOptions name, fills it through a ViewHolder and places its window as they say.
package com.ly.genjidialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

open class GenjiDialog : DialogFragment() {
    var dialogOptions: DialogOptions = DialogOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = dialogOptions.layoutId
        if (layoutId == 0) return super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutId, container, false).also { convertView(ViewHolder(it)) }
    }

    /** Fills the inflated layout; by default through the options' convertListener. */
    protected open fun convertView(holder: ViewHolder) {
        dialogOptions.convertListener?.invoke(holder, this)
    }

    override fun onStart() {
        super.onStart()
        isCancelable = dialogOptions.outCancel
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                gravity = dialogOptions.gravity
                width = dialogOptions.width
                height = dialogOptions.height
                dimAmount = dialogOptions.dimAmount
                if (dialogOptions.animStyle != 0) windowAnimations = dialogOptions.animStyle
            }
        }
    }

    /** Shows the dialog, placed by [gravity]. */
    fun showOnWindow(manager: FragmentManager, gravity: Int = dialogOptions.gravity): GenjiDialog {
        dialogOptions.gravity = gravity
        show(manager, javaClass.name)
        return this
    }
}
