/*
 * Builds the error-state view that LoadingStateView shows for ViewType.ERROR. The doorbell error
 * layout is inflated without being attached and its root is returned. The close button finishes
 * the host activity, and the wiring guide button opens DoorBellWireActivity for the stored device
 * type.
 */
package com.dorbevo.home.camera.scan.hub.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.dorbevo.home.camera.scan.hub.activity.DoorBellWireActivity
import com.dorbevo.home.databinding.LayoutDoorbellErrorBinding

class DoorbellErrorViewDelegate(
    private val activity: Activity,
    private val deviceType: String
) : LoadingStateView.ViewDelegate(ViewType.ERROR) {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = LayoutDoorbellErrorBinding.inflate(inflater, parent, false).apply {
        closeButton.setOnClickListener {
            activity.finish()
        }

        wiringGuideButton.setOnClickListener {
            DoorBellWireActivity.start(activity, deviceType)
        }
    }.root

}
