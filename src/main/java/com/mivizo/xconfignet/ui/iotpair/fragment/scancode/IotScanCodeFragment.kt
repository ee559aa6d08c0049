/*
 * Sets up a device tip screen: once the view exists it passes a title string and a return icon
 * with a navigateUp listener to b, prepares the camera with the host activity, then starts
 * scanning; the camera is released before the view is torn down.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.scancode

import android.view.View
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentIotScanCodeBinding
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import androidx.fragment.app.FragmentActivity

class IotScanCodeFragment : BaseComponentFragment<CfgnwFragmentIotScanCodeBinding>() {
    private val onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_device_tip_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // activity is null when the fragment is detached, so camera setup is skipped then, while
        // startScanCode still runs.
        activity?.run {
            setupCamera(this)
        }

        startScanCode()
    }

    private fun startScanCode() {

    }

    private fun setupCamera(activity: FragmentActivity) {

    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the release happens while the view is still in place.
        releaseCamera()
        super.onDestroyView()
    }

    private fun releaseCamera() {

    }

}
