/*
 * Shows a help screen for creating a QR code, filling its icon, body text and button label from
 * maps in an activity-scoped view model, and goes back to the previous screen when the button or
 * the listener handed to the toolbar fires.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.createqrcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateCodeHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class IotCreateCodeHelpFragment : BaseComponentFragment<CfgnwFragmentCreateCodeHelpBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the same maps the other pairing screens
     * share.
     */
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_create_qr_code_help))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // A missing icon key skips the load and leaves the image view unchanged.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON"]?.let {
            binding.cfgnwCreateCodeHelpIcon.loadAPng(it, 1)
        }
        // Missing strings become empty text.
        binding
            .cfgnwCreateCodeHelpContent
            .text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT"] ?: ""
        binding.cfgnwCreateCodeHelpNextBtn
            .text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN"] ?: ""
        binding.cfgnwCreateCodeHelpNextBtn.setOnClickListener {
            navigateUp()
        }

    }

    /**
     * Set when the fragment is constructed, so it is ready before setupUI passes it to the
     * toolbar.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(root: View) {
        setupUI()
    }
}
