/*
 * Builds the loading view in code: a vertical LinearLayout, centred and filling its parent,
 * holding a default ProgressBar above a centred text from key_confignet_waiting_online_title. Each
 * onCreateView call builds a new view.
 */
package com.dorbevo.home.camera.scan.hub.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.dorbevo.home.R

/**
 * Loading state of doorbell and hub pairing, registered as ViewType.LOADING: a spinner over
 * "Connecting…" while the device joins the network.
 */
class DoorbellConnectingViewDelegate : LoadingStateView.ViewDelegate(ViewType.LOADING) {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val context = parent.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Match-parent in both directions so the centred content sits in the middle of the
            // whole loading area.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                setText(R.string.key_confignet_waiting_online_title)
                gravity = Gravity.CENTER
            })
        }
    }
}
