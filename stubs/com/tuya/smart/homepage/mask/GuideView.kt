// Stand-in for the Tuya SDK (not served here): one guide of the home page's guide layer: the view it points at, its arrow image and offset, an optional text, and who hears the tap that closes it.
package com.tuya.smart.homepage.mask
import android.view.View

class GuideView private constructor(
    val anchorView: View,
    val arrowSrc: Int,
    val offsetX: Int,
    val offsetY: Int,
    val text: CharSequence?,
    val onPositiveClickListener: OnPositiveClickCallback?
) {
    interface OnPositiveClickCallback {
        fun onGuideViewClicked(clickedView: View)
    }

    class Builder(val anchorView: View) {
        var arrowSrc: Int = 0
            private set
        var offsetX: Int = 0
            private set
        var offsetY: Int = 0
            private set
        var text: CharSequence? = null
            private set
        var onPositiveClickListener: OnPositiveClickCallback? = null
            private set

        fun setArrowSrc(resId: Int) = apply { arrowSrc = resId }

        fun setOffset(x: Int, y: Int) = apply {
            offsetX = x
            offsetY = y
        }

        fun setText(text: CharSequence?) = apply { this.text = text }

        fun setOnPositiveClickListener(listener: OnPositiveClickCallback?) = apply { onPositiveClickListener = listener }

        fun build(): GuideView = GuideView(anchorView, arrowSrc, offsetX, offsetY, text, onPositiveClickListener)
    }
}
