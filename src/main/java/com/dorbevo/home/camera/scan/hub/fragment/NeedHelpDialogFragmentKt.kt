package com.dorbevo.home.camera.scan.hub.fragment

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dylanc.longan.application
import com.dorbevo.home.R

// Shows the dialog as a full-width bottom sheet, 70dp shorter than the screen.
fun DialogFragment.applyDialogWindow(isCancelable: Boolean = true) {
    // Does nothing until the dialog and its window exist, so call it after the dialog is created.
    dialog?.window?.let { window ->
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val padding = 0
        window.decorView.setPadding(padding, padding, padding, padding)
        val lp = window.attributes
        // 70dp in pixels: at density 3.0 that is 210px, so a 2400px-high screen gives a 2190px
        // dialog.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics
        )
        lp.height = (application.resources.displayMetrics.heightPixels - margin).toInt()
        // Full width; the padding set above is zero.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.windowAnimations = R.style.dialogFragmentAnim
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        if (isCancelable) {
            this.setCancelable(true)
        } else {
            this.setCancelable(false)
        }
    }
}
