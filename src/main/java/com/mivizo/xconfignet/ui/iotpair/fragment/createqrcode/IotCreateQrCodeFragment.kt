/*
 * Shows a Wi‑Fi pairing QR code: on view creation it starts a device register-code request through
 * the activity-scoped config view model and shows a loading state. When the request succeeds with
 * a non-empty code, the code is stored in the shared view model and this screen's view model
 * builds an encoded string from the SSID, password and code. An observer turns that string into
 * one square bitmap shown both inline and in a full-screen overlay that taps open and close. The
 * buttons lead to the waiting-online screen or the help screen.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.createqrcode

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import coil.load
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateQrcodeBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.toQRCodeBitmap
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application

class IotCreateQrCodeFragment : BaseComponentFragment<CfgnwFragmentCreateQrcodeBinding>() {
    /**
     * Activity-scoped view models are shared with the other pairing fragments, so the SSID,
     * password and register code set here stay visible after navigating on.
     */
    private val viewModel: IotCreateQrCodeViewModel by activityViewModels()

    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()

    private val cfgnwViewModel: IotCfgnwViewModel by activityViewModels()

    /**
     * Carries the register-code request's progress; only the "SUCCESS" and "ERROR" states end the
     * loading display.
     */
    private var createRegisterCodeLoadingState = MutableLiveData<ScopeTaskResult<String>>()

    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    override fun onViewCreated(root: View) {
        setupUI()

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_input_wifi_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // Size example: on a 1080px-wide screen at density 3, 15dp becomes 45px, doubled to 90, so
        // the QR side is 990px. The dp value is truncated to an Int before doubling.
        val screenWidth = application.resources.displayMetrics.widthPixels
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            Resources.getSystem().displayMetrics
        ).toInt() * 2
        val qrCodeSize = screenWidth - padding
        // Missing text keys fall back to empty labels.
        binding.cfgnwFragmentCreateQrcodeContent.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT"] ?: ""
        binding.cfgnwFragmentCreateQrcodeContent1.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"] ?: ""
        // Making the frame square at qrCodeSize matches the bitmap size generated below.
        val frameLayoutParams = binding.cfgnwFragmentCreateQrcodeFrame.layoutParams
        frameLayoutParams.width = qrCodeSize
        frameLayoutParams.height = qrCodeSize
        binding.cfgnwFragmentCreateQrcodeNextBtn.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_iotcreateqrcodefragment_to_cfgnw_iotwaitingonlinefragment)
        }
        binding.cfgnwFragmentCreateQrcodeHelpLink.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_iotcreateqrcodefragment_to_cfgnw_iotcreatecodehelpfragment)
        }
        binding.cfgnwFragmentCreateQrcodeFrame.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.VISIBLE
        }
        binding.cfgnwFragmentCreateQrcodeFrameFullContainer.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.GONE
        }
        // One bitmap serves both the inline frame and the full-screen view.
        viewModel.wifiEncodeString.observe(viewLifecycleOwner) { wifiEncodeStr ->
            val qrCodeBitmap = wifiEncodeStr.toQRCodeBitmap(
                qrCodeSize,
                qrCodeSize
            )
            binding.cfgnwFragmentCreateQrcodeFrame.load(qrCodeBitmap)
            binding.cfgnwFragmentCreateQrcodeFrameFull.load(qrCodeBitmap)
        }
        // If the state is anything else, the loading display stays up. A success with null or
        // empty data hides loading but produces no QR code.
        createRegisterCodeLoadingState.observe(viewLifecycleOwner) { result ->
            if (result?.state == "SUCCESS" || result?.state == "ERROR") {
                hideLoading()
                if (result?.state == "SUCCESS") {
                    result?.data?.let {
                        if (it.isNotEmpty()) {
                            cfgSharedViewModel.cfgnwRegisterCode = it
                            viewModel.createQrCode(
                                cfgSharedViewModel.cfgnwSsid ?: "",
                                cfgSharedViewModel.cfgnwPassword ?: "",
                                it
                            )
                        }
                    }
                }
            }
        }
        showLoading()
        // Clearing the code first means a failed request leaves no earlier code in the shared view
        // model.
        cfgSharedViewModel.cfgnwRegisterCode = ""
        cfgnwViewModel.createDeviceRegisterCode(viewLifecycleOwner, createRegisterCodeLoadingState)
    }
}
