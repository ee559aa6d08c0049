/*
 * Builds the view and placement for one step of a guide overlay. getView inflates the layout,
 * gives the title and message one font, and wires two buttons to the callbacks passed in at
 * construction.
 */
package com.dorbevo.home.widget.component

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.dorbevo.home.databinding.LayoutNotifyComponentBinding

class NotifyComponent(private val onNext: Callback, private val onDismiss: Callback) : Component {
    override fun getView(inflater: LayoutInflater): View {
        return LayoutNotifyComponentBinding.inflate(inflater).apply {
            // The font is loaded from assets again on every getView call, and createFromAsset
            // throws if the asset file is missing.
            val typeface = Typeface.createFromAsset(root.context.assets, "fonts/Roboto-Regular.ttf")
            titleText.typeface = typeface
            messageText.typeface = typeface
            // Next runs onNext before onDismiss, so the caller's advance step happens before the
            // dismissal; skip runs only onDismiss.
            nextButton.setOnClickListener {
                onNext.invoke()
                onDismiss.invoke()
            }
            skipButton.setOnClickListener {
                onDismiss.invoke()
            }
        }.root
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    /**
     * As a fun interface, callers can pass plain lambdas for both callbacks.
     */
    fun interface Callback {
        operator fun invoke()
    }
}
