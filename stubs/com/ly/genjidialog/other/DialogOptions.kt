// Stand-in for GenjiDialog (com.ly.genjidialog, not served here): how a GenjiDialog looks and behaves: its layout, window placement, size, dimming and cancelling.
package com.ly.genjidialog.other

import android.view.Gravity
import android.view.ViewGroup
import com.ly.genjidialog.GenjiDialog

class DialogOptions {
    /** The layout inflated as the dialog's content; 0 leaves the content to the dialog itself. */
    var layoutId: Int = 0
    var gravity: Int = Gravity.CENTER
    /** Window size in pixels, or a ViewGroup.LayoutParams size constant. */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var dimAmount: Float = 0.5f
    /** Whether back and a touch outside close the dialog. */
    var outCancel: Boolean = true
    /** A window animation style resource; 0 for none. */
    var animStyle: Int = 0
    /** Fills the inflated layout through its ViewHolder. */
    var convertListener: ((holder: ViewHolder, dialog: GenjiDialog) -> Unit)? = null
}
