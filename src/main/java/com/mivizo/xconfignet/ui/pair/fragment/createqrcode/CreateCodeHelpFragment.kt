/*
 * Shows a help screen whose icon and texts come from keyed maps in the activity-scoped shared view
 * model. The toolbar's return button and the next button both navigate up, so this screen only
 * leads back.
 */
package com.mivizo.xconfignet.ui.pair.fragment.createqrcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateCodeHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.loadAPng
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class CreateCodeHelpFragment : BaseComponentFragment<CfgnwFragmentCreateCodeHelpBinding>() {
    /**
     * Scoped to the activity, so it reads the same maps that other fragments of that activity see.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_create_qr_code_help))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        binding.run {
            // If the key is missing, the image view is left as it is and nothing fails.
            cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON"]?.let {
                cfgnwCreateCodeHelpIcon.loadAPng(it, 1)
            }
            // Missing map entries fall back to empty text.
            cfgnwCreateCodeHelpContent.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT"]
                    ?: ""
            cfgnwCreateCodeHelpNextBtn.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN"]
                    ?: ""
            cfgnwCreateCodeHelpNextBtn.setOnClickListener { navigateUp() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        // setupUI reads views through binding, so it is called here, after the view is created.
        setupUI()
    }
}
