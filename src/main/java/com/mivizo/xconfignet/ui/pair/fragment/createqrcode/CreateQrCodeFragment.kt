/*
 * Shows a Wi-Fi QR code for pairing: setupUI pulls the SSID, password and texts from the
 * activity-scoped shared view model, sizes the code frame to the screen, observes the encoded
 * string and then requests it, so the observer renders the bitmap into both the inline and
 * full-screen views.
 */
package com.mivizo.xconfignet.ui.pair.fragment.createqrcode

import android.util.TypedValue
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateQrcodeBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.toQRCodeBitmap
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.dylanc.longan.application

class CreateQrCodeFragment : BaseComponentFragment<CfgnwFragmentCreateQrcodeBinding>() {

    private val viewModel: CreateQrCodeViewModel by activityViewModels()

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    /**
     * Defaults to popping the navigation back stack.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    private fun setupUI() {

        b {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // QR code spans the screen width minus a 15dp margin on each side
        val contentWidth = application.resources.displayMetrics.widthPixels
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
        ).toInt()
        // For example, a 1080px-wide screen at density 3.0 gives 45px padding and a 990px square
        // code; the width comes from the application's metrics and the padding from the system's.
        val qrCodeSize = contentWidth - (horizontalPadding * 2)

        // A key missing from the shared map leaves the text empty rather than null.
        binding.cfgnwFragmentCreateQrcodeContent.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT"] ?: ""
        binding.cfgnwFragmentCreateQrcodeContent1.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"] ?: ""
        // The existing params are edited in place to make the frame a qrCodeSize square.
        binding.cfgnwFragmentCreateQrcodeFrame.layoutParams.apply {
            width = qrCodeSize
            height = qrCodeSize
        }
        binding.cfgnwFragmentCreateQrcodeNextBtn.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_createqrcodefragment_to_cfgnw_waitingonlinefragment)
        }
        binding.cfgnwFragmentCreateQrcodeHelpLink.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_createqrcodefragment_to_cfgnw_createcodehelpfragment)
        }
        // Tapping the inline code shows the full-screen overlay, and tapping the overlay hides it
        // again.
        binding.cfgnwFragmentCreateQrcodeFrame.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.VISIBLE
        }
        binding.cfgnwFragmentCreateQrcodeFrameFullContainer.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.GONE
        }

        // Observing on viewLifecycleOwner stops updates once the view is destroyed, while the
        // activity-scoped view model keeps its last value for a recreated view.
        viewModel.wifiEncodeString.observe(viewLifecycleOwner) {
            val qrBitmap = it.toQRCodeBitmap(qrCodeSize, qrCodeSize)
            binding.cfgnwFragmentCreateQrcodeFrame.load(qrBitmap)
            binding.cfgnwFragmentCreateQrcodeFrameFull.load(qrBitmap)
        }

        // Null credentials are encoded as empty strings rather than skipped.
        val ssid = cfgSharedViewModel.cfgnwSsid ?: ""
        val pwd = cfgSharedViewModel.cfgnwPassword ?: ""
        viewModel.createQrCode(ssid, pwd)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

}
