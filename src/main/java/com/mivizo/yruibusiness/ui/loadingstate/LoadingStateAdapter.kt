/*
 * Builds the loading state's view: a ProgressBar at its own size, centred in a frame, so it sits
 * in the middle of whatever space the frame is given.
 */
package com.mivizo.yruibusiness.ui.loadingstate

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

class LoadingStateAdapter : LoadingHelper.Adapter() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val frame = FrameLayout(parent.context)
        frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return frame
    }
}
